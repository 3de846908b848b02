/*
 * Static helpers for name matching, ASCII and charset conversion, big-endian integers and byte
 * comparison. Encoding falls back to Globals.charset when the requested charset cannot be used.
 */
package app.text;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;

public class ByteUtil {
    /** Names match ignoring case, hyphens and underscores. */
    public static boolean matchesName(String name, String expected) {
        // For example, "SHA-256" matches "sha_256", and also "sha256" with a trailing NUL, because
        // cleanName runs before the separators are removed.
        return cleanName(name).replace("-", "").replace("_", "").equalsIgnoreCase(cleanName(expected).replace("-", "").replace("_", ""));
    }

    public static boolean isAscii(byte[] data) {
        for (byte b : data) if (b < 0) return false;
        return true;
    }

    public static String toAsciiString(byte[] data) {
        char[] chars = new char[data.length];
        // Only the low seven bits of each byte are kept, so the byte 0xC3 becomes 'C' (0x43).
        for (int i = 0; i < data.length; i++) chars[i] = (char) (data[i] & 0x7f);
        return new String(chars);
    }

    public static byte[] toAsciiBytes(String text) {
        byte[] out = new byte[text.length()];
        // Each char keeps only its low eight bits, so chars above 0xFF do not survive the round
        // trip.
        for (int i = 0; i < out.length; i++) out[i] = (byte) text.charAt(i);
        return out;
    }

    public static boolean isBlank(String text) {
        return text == null || text.trim().length() == 0;
    }

    public static boolean isNullOrEmpty(String text) {
        return text == null || text.length() == 0;
    }

    /** An empty or unknown encoding falls back to Globals.charset. */
    public static byte[] toBytes(String text, String encoding) {
        try {
            if (encoding != null && encoding.length() > 0) return text.getBytes(encoding);
        } catch (UnsupportedEncodingException e) {
        }
        return text.getBytes(Globals.charset);
    }

    /** @return value as length big-endian bytes. */
    public static byte[] intBytes(int value, int length) {
        byte[] out = new byte[length];
        // Fills from the last byte backwards: intBytes(0x0102, 3) gives 00 01 02, and
        // intBytes(0x1234, 1) keeps only 0x34.
        for (int i = length - 1; i >= 0; i--, value >>>= 8) out[i] = (byte) value;
        return out;
    }

    /** Compares every byte whatever the first difference; null equals only null. */
    public static boolean constantTimeEquals(byte[] a, byte[] b) {
        if (a == null || b == null) return a == b;
        // A difference in length alone makes diff nonzero. For example, {1,2} against {1,3} sets
        // diff to 2^3 = 1 and returns false.
        int diff = a.length ^ b.length;
        for (int i = 0; i < Math.min(a.length, b.length); i++) diff |= a[i] ^ b[i];
        return diff == 0;
    }

    public static void zero(byte[] data) {
        if (data != null) Arrays.fill(data, (byte) 0);
    }

    public static void clear(byte[] data) {
        zero(data);
    }

    /** Drops surrounding white space and trailing NUL characters. */
    public static String cleanName(String name) {
        if (name == null) return "";
        int end = name.length();
        while (end > 0 && name.charAt(end - 1) == 0) end--;
        // NULs are stripped before trim, so a NUL followed by spaces is not removed.
        return name.substring(0, end).trim();
    }

    public static String decodeText(byte[] data, String encoding) {
        try {
            return new String(data, encoding);
        } catch (UnsupportedEncodingException e) {
            return new String(data, Globals.charset);
        }
    }
}

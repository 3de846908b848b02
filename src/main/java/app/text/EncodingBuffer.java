/*
 * Builds and reads DER elements. For writing, callers append already-encoded children or tagged
 * fields to body, and toBytes wraps the whole body in one header. For reading, the constructor
 * keeps the content of the first element in the data, and open splits that content into child
 * buffers the first time count or child asks for them. header and wrap are the shared length
 * codecs for both directions.
 */
package app.text;

import java.io.ByteArrayOutputStream;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

/**
 * One DER element. Written: fields go into the body, and toBytes wraps the body in tag (kind where
 * set). Read: the element at the start of the data gives tag and content, and its children are
 * parsed on first use.
 */
public class EncodingBuffer {
    /**
     * 48 (0x30) is the DER SEQUENCE tag, so an unset buffer writes a sequence.
     */
    public int tag = 48;
    /**
     * When non-zero, kind replaces tag in toBytes.
     */
    public int kind;
    public ByteArrayOutputStream body = new ByteArrayOutputStream();
    public byte[] content;
    public List<EncodingBuffer> children;

    public EncodingBuffer() {
    }

    /**
     * Only the first element is read, and bytes after it are ignored. tag is the raw first byte,
     * with no multi-byte tag numbers.
     */
    public EncodingBuffer(byte[] data) {
        int[] header = header(data, 0);
        tag = data[0] & 0xff;
        content = new byte[header[1]];
        System.arraycopy(data, header[0], content, 0, header[1]);
    }

    /** @return the offset of the content and its length for the element at offset. */
    public static int[] header(byte[] data, int offset) {
        // A length byte up to 0x80 is the length itself. Above 0x80, its low seven bits give how
        // many big-endian length bytes follow: 0x82 0x01 0x00 means 256 bytes of content starting
        // four bytes past offset.
        int len = data[offset + 1] & 0xff, at = offset + 2;
        if (len > 0x80) {
            int n = len & 0x7f;
            len = 0;
            for (int i = 0; i < n; i++) len = (len << 8) | (data[at++] & 0xff);
        }
        // Rejects a declared length that runs past the end of the array, before any caller copies
        // content.
        if (at + len > data.length) throw new CodecException(447, "element longer than its data");
        return new int[] {at, len};
    }

    public static byte[] wrap(int tag, byte[] value) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(tag);
        int n = value.length;
        // Lengths below 128 fit in the single length byte. Longer ones are written as 0x80 ORed
        // with the number of length bytes, then those bytes.
        if (n < 0x80) out.write(n);
        else {
            byte[] len = CryptoUtil.toUnsignedBytes(BigInteger.valueOf(n));
            out.write(0x80 | len.length);
            out.write(len, 0, len.length);
        }
        out.write(value, 0, n);
        return out.toByteArray();
    }

    public void open() {
        // Children are parsed once and cached, so repeated count and child calls reuse the same
        // objects.
        if (children != null) return;
        children = new ArrayList<>();
        for (int at = 0; at < content.length; ) {
            int[] h = header(content, at);
            // Each child copy keeps its own header so that the child constructor can read its tag
            // and length again.
            byte[] element = new byte[h[0] - at + h[1]];
            System.arraycopy(content, at, element, 0, element.length);
            children.add(new EncodingBuffer(element));
            at += element.length;
        }
    }

    public void readTag() {
        open();
    }

    public int count() {
        open();
        return children.size();
    }

    public EncodingBuffer child(int i) {
        open();
        return children.get(i);
    }

    public byte[] bytes() {
        return content;
    }

    public int intValue() {
        // The content is read as a signed two's-complement number, so a leading byte of 0x80 or
        // more gives a negative value.
        return new BigInteger(content).intValue();
    }

    /** @return an object identifier in dotted form, any other element as UTF-8 text. */
    public String stringValue() {
        if (tag != 6) return new String(content, Globals.charset);
        StringBuilder out = new StringBuilder();
        long value = 0;
        for (int i = 0; i < content.length; i++) {
            // Object identifier arcs are base-128 groups. A set high bit means more groups follow
            // for the same arc.
            value = (value << 7) | (content[i] & 0x7f);
            if ((content[i] & 0x80) != 0) continue;
            // The first encoded arc packs the first two as 40·a + b, with a capped at 2. So 42
            // becomes "1.2" and 85 becomes "2.5".
            if (out.length() == 0) out.append(Math.min(value / 40, 2)).append('.').append(value - 40 * Math.min(value / 40, 2));
            else out.append('.').append(value);
            value = 0;
        }
        return out.toString();
    }

    /** Writes an object identifier for dotted digits, UTF-8 text otherwise. */
    public void writeString(String value) {
        // Anything that is not dotted digits starting with 0, 1 or 2 is written as a UTF8String,
        // tag 12.
        if (!value.matches("[0-2](\\.[0-9]+)+")) {
            writeField(value.getBytes(Globals.charset), 12);
            return;
        }
        String[] arcs = value.split("\\.");
        ByteArrayOutputStream oid = new ByteArrayOutputStream();
        for (int i = 1; i < arcs.length; i++) {
            // The first two arcs are merged as 40·first + second: "1.2.840" starts with the single
            // value 42.
            long arc = Long.parseLong(arcs[i]) + (i == 1 ? 40 * Long.parseLong(arcs[0]) : 0);
            // Writes the arc most-significant group first, with the high bit set on all but the
            // last group. For 840, the top bit index is 9, so one group 0x86 is written here and
            // 0x48 follows.
            for (int s = (63 - Long.numberOfLeadingZeros(arc | 1)) / 7 * 7; s > 0; s -= 7) oid.write((int) (0x80 | ((arc >>> s) & 0x7f)));
            oid.write((int) (arc & 0x7f));
        }
        writeField(oid.toByteArray(), 6);
    }

    public void writeField(byte[] value, int fieldTag) {
        writeBytes(wrap(fieldTag, value));
    }

    public void writeBytes(byte[] encoded) {
        body.write(encoded, 0, encoded.length);
    }

    public void write(byte[] encoded) {
        writeBytes(encoded);
    }

    public byte[] toBytes() {
        // Wraps everything written to body so far; body is not cleared.
        return wrap(kind != 0 ? kind : tag, body.toByteArray());
    }
}

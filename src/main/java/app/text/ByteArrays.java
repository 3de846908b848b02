/*
 * Shallow copies and content comparison of byte arrays, through clone and Arrays.equals.
 */
package app.text;

import java.util.Arrays;

public class ByteArrays {
    public static byte[] copy(byte[] data) {
        return data.clone();
    }

    public static boolean equal(byte[] a, byte[] b) {
        return Arrays.equals(a, b);
    }
}

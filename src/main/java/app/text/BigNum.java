package app.text;

import java.math.BigInteger;

/** A non-negative number that the curve routines fill in place. */
public class BigNum {
    public BigInteger value = BigInteger.ZERO;

    public static void fromBytes(byte[] data, int offset, int length, BigNum out) {
        byte[] part = new byte[length];
        System.arraycopy(data, offset, part, 0, length);
        out.value = new BigInteger(1, part);
    }

    /** @return true if a is greater than b. */
    public static boolean greaterThan(BigNum a, BigNum b) {
        return a.value.compareTo(b.value) > 0;
    }
}

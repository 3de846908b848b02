package app.text;

import java.math.BigInteger;

/** A point of the Ed448 curve in affine coordinates. */
public class Point448 {
    public BigInteger x = BigInteger.ZERO;
    public BigInteger y = BigInteger.ONE;
}

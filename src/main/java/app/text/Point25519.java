package app.text;

import java.math.BigInteger;

/** A point of the Ed25519 curve in affine coordinates. */
public class Point25519 {
    public BigInteger x = BigInteger.ZERO;
    public BigInteger y = BigInteger.ONE;
}

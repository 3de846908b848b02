/*
 * Scalar multiplication on both curve kinds runs the same left-to-right double-and-add loop over
 * the bits of k, using one addition method both to double and to add. BigNum arguments are
 * unwrapped to BigInteger, and results are written back into the caller's outX and outY holders.
 * Weierstrass points are BigInteger pairs with null as the point at infinity, while Edwards
 * arithmetic starts from (0, 1), so its addition formula needs no special cases. The on-curve
 * checks evaluate the curve equation and test for zero modulo p.
 */
package app.text;

import java.math.BigInteger;

/**
 * Point arithmetic in affine coordinates modulo a prime: short Weierstrass curves y^2 = x^3 + ax
 * + b, and Edwards curves ax^2 + y^2 = 1 + dx^2y^2 (a = 1 where only d is given).
 */
public class CurveMath {
    /**
     * Works from the top bit of k down, doubling r each step and adding q when the bit is set: for
     * k = 5 (binary 101), r goes null, q, 2q, 4q, 5q. A zero k or a result at infinity yields (0,
     * 0).
     */
    public static void multiplyWeierstrass(BigNum x, BigNum y, BigNum a, BigNum b, BigNum p, BigNum k, Object context, BigNum outX, BigNum outY) {
        BigInteger[] r = null, q = {x.value, y.value};
        BigInteger m = p.value;
        for (int i = k.value.bitLength() - 1; i >= 0; i--) {
            r = addWeierstrass(r, r, a.value, m);
            if (k.value.testBit(i)) r = addWeierstrass(r, q, a.value, m);
        }
        if (r == null) r = new BigInteger[] {BigInteger.ZERO, BigInteger.ZERO};
        outX.value = r[0];
        outY.value = r[1];
    }

    /** Adds two points; null is the point at infinity. */
    public static BigInteger[] addWeierstrass(BigInteger[] s, BigInteger[] t, BigInteger a, BigInteger p) {
        // Infinity is the identity, so a null on either side returns the other point unchanged.
        if (s == null) return t;
        if (t == null) return s;
        BigInteger slope;
        // Equal x means either the same point, which is doubled with slope (3x^2 + a) / 2y, or a
        // point and its negation (or y = 0), whose sum is infinity.
        if (s[0].equals(t[0])) {
            if (!s[1].equals(t[1]) || s[1].signum() == 0) return null;
            slope = s[0].pow(2).multiply(BigInteger.valueOf(3)).add(a).multiply(s[1].shiftLeft(1).modInverse(p)).mod(p);
        } else {
            // For distinct x the slope is (y2 - y1) / (x2 - x1), and the division is done through
            // a modular inverse.
            slope = t[1].subtract(s[1]).multiply(t[0].subtract(s[0]).modInverse(p)).mod(p);
        }
        // x3 = slope^2 - x1 - x2 and y3 = slope(x1 - x3) - y1, each reduced into 0..p-1.
        BigInteger x = slope.pow(2).subtract(s[0]).subtract(t[0]).mod(p);
        return new BigInteger[] {x, slope.multiply(s[0].subtract(x)).subtract(s[1]).mod(p)};
    }

    public static void multiplyEdwards(BigNum x, BigNum y, BigNum p, BigNum d, BigNum k, Object context, BigNum outX, BigNum outY) {
        // Fixes a = 1, so only d picks the curve.
        BigInteger[] r = multiplyEdwards(new BigInteger[] {x.value, y.value}, BigInteger.ONE, d.value, p.value, k.value);
        outX.value = r[0];
        outY.value = r[1];
    }

    public static BigInteger[] multiplyEdwards(BigInteger[] point, BigInteger a, BigInteger d, BigInteger p, BigInteger k) {
        // (0, 1) is the Edwards identity, so k = 0 returns it unchanged.
        BigInteger[] r = {BigInteger.ZERO, BigInteger.ONE};
        for (int i = k.bitLength() - 1; i >= 0; i--) {
            r = addEdwards(r, r, a, d, p);
            if (k.testBit(i)) r = addEdwards(r, point, a, d, p);
        }
        return r;
    }

    public static BigInteger[] addEdwards(BigInteger[] s, BigInteger[] t, BigInteger a, BigInteger d, BigInteger p) {
        // Unified addition: x3 = (x1y2 + y1x2)/(1 + dx1x2y1y2) and y3 = (y1y2 - ax1x2)/(1 -
        // dx1x2y1y2). The same formula also doubles, and modInverse throws ArithmeticException if
        // a denominator has no inverse.
        BigInteger dxy = d.multiply(s[0]).multiply(t[0]).multiply(s[1]).multiply(t[1]).mod(p);
        BigInteger x = s[0].multiply(t[1]).add(s[1].multiply(t[0])).multiply(BigInteger.ONE.add(dxy).modInverse(p)).mod(p);
        BigInteger y = s[1].multiply(t[1]).subtract(a.multiply(s[0]).multiply(t[0])).multiply(BigInteger.ONE.subtract(dxy).modInverse(p)).mod(p);
        return new BigInteger[] {x, y};
    }

    /** @return the number as length big-endian bytes; only leading zero bytes are dropped. */
    public static byte[] toBytes(BigNum n, int length) {
        return CurveKey.fitToLength(CryptoUtil.toUnsignedBytes(n.value), length);
    }

    /** @return -1, 0 or 1 as a is below, equal to or above b. */
    public static int compareMod(BigNum a, BigNum b, BigNum p) {
        return a.value.compareTo(b.value);
    }

    public static boolean isOnCurveEdwards(BigNum x, BigNum y, BigNum d, BigNum unused, BigNum p, Object context) {
        BigInteger x2 = x.value.pow(2), y2 = y.value.pow(2);
        // Reduces x^2 + y^2 - 1 - dx^2y^2 with mod, which never returns a negative value, so
        // signum is zero exactly when the equation holds.
        return x2.add(y2).subtract(BigInteger.ONE).subtract(d.value.multiply(x2).multiply(y2)).mod(p.value).signum() == 0;
    }

    public static boolean isOnCurveWeierstrass(BigNum x, BigNum y, BigNum a, BigNum b, BigNum p, Object context) {
        // Reduces y^2 - x^3 - ax - b mod p and tests it for zero.
        return y.value.pow(2).subtract(x.value.pow(3)).subtract(a.value.multiply(x.value)).subtract(b.value).mod(p.value).signum() == 0;
    }
}

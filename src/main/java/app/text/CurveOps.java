/*
 * The Edwards curves' primes, d values and base points are BigIntegers built once at class load.
 * Scalars are turned into points through CurveMath.multiplyEdwards, and the result is written into
 * the caller's Point object, from which the encode methods produce bytes. X25519 and X448 pass
 * straight to Bouncy Castle with every offset zero. The Ed448 scalar arrives as 14 32-bit words
 * and is reassembled into a BigInteger; the Ed25519 scalar arrives as the first 32 bytes of a
 * little-endian buffer.
 */
package app.text;

import java.math.BigInteger;

import org.bouncycastle.math.ec.rfc7748.X25519;
import org.bouncycastle.math.ec.rfc7748.X448;

/**
 * The Montgomery functions X25519 and X448 (Bouncy Castle's), and base-point multiplication and
 * encoding on the Edwards curves Ed25519 (a = -1) and Ed448 (a = 1).
 */
public class CurveOps {
    /**
     * p = 2^255 - 19.
     */
    public static final BigInteger P25519 = BigInteger.ONE.shiftLeft(255).subtract(BigInteger.valueOf(19));
    /**
     * d = -121665 / 121666 mod p, with the division done through modInverse.
     */
    public static final BigInteger D25519 = BigInteger.valueOf(-121665).multiply(BigInteger.valueOf(121666).modInverse(P25519)).mod(P25519);
    /**
     * Static fields initialise top to bottom, so this must stay below P25519 and D25519, or
     * edwardsPoint would get null. It recovers x from y = 4/5 mod p with a = -1, keeping the even
     * root.
     */
    public static final BigInteger[] B25519 = edwardsPoint(BigInteger.valueOf(4).multiply(BigInteger.valueOf(5).modInverse(P25519)).mod(P25519), BigInteger.ONE.negate(), D25519, P25519);
    /**
     * p = 2^448 - 2^224 - 1.
     */
    public static final BigInteger P448 = BigInteger.ONE.shiftLeft(448).subtract(BigInteger.ONE.shiftLeft(224)).subtract(BigInteger.ONE);
    /**
     * d = -39081 brought into 0..p-1.
     */
    public static final BigInteger D448 = BigInteger.valueOf(-39081).mod(P448);
    public static final BigInteger[] B448 = {new BigInteger("4f1970c66bed0ded221d15a622bf36da9e146570470f1767ea6de324a3d3a46412ae1af72ab66511433b80e18b00938e2626a82bc70cc05e", 16), new BigInteger("693f46716eb6bc248876203756c9c7624bea73736ca3984087789c1e05a0c2d73ad3ff1ce67c39c4fdbd132c4ed7c8ad9808795bf230fa14", 16)};

    public static void x25519(byte[] scalar, byte[] u, byte[] out) throws CryptoException {
        // Offsets are zero, so each buffer is read or written from its start.
        X25519.scalarMult(scalar, 0, u, 0, out, 0);
    }

    public static void x448(byte[] scalar, byte[] u, byte[] out) throws CryptoException {
        X448.scalarMult(scalar, 0, u, 0, out, 0);
    }

    /** Reads 56 little-endian bytes into 14 words, lowest first. */
    public static void decodeScalar448(int[] words, byte[] data) {
        // data needs at least 56 bytes and words at least 14 entries, or the indexing throws
        // ArrayIndexOutOfBoundsException. The four bytes of each word are handed to
        // TeaCipher.readWord in reverse order.
        for (int i = 0; i < 14; i++) words[i] = TeaCipher.readWord(new byte[] {data[i * 4 + 3], data[i * 4 + 2], data[i * 4 + 1], data[i * 4]}, 0);
    }

    public static void scalarMultBase448(Point448 p, int[] words) {
        BigInteger k = BigInteger.ZERO;
        // Rebuilds the scalar from the highest word down. The & 0xffffffffL keeps each word
        // unsigned, so a word of -1 adds 2^32 - 1 rather than a negative value.
        for (int i = 13; i >= 0; i--) k = k.shiftLeft(32).or(BigInteger.valueOf(words[i] & 0xffffffffL));
        BigInteger[] r = CurveMath.multiplyEdwards(B448, BigInteger.ONE, D448, P448, k);
        p.x = r[0];
        p.y = r[1];
    }

    public static void scalarMultBase25519(Point25519 p, byte[] h) {
        // Only the first 32 bytes of h are used, so a longer buffer is accepted, while a shorter
        // one makes arraycopy throw.
        byte[] scalar = new byte[32];
        System.arraycopy(h, 0, scalar, 0, 32);
        // Uses a = -1 for Ed25519, with the 32 bytes read as a little-endian unsigned scalar.
        BigInteger[] r = CurveMath.multiplyEdwards(B25519, BigInteger.ONE.negate(), D25519, P25519, fromLittleEndian(scalar));
        p.x = r[0];
        p.y = r[1];
    }

    public static void encode448(byte[] out, Point448 p) {
        encode(out, p.x, p.y);
    }

    public static void encode25519(byte[] out, Point25519 p) {
        encode(out, p.x, p.y);
    }

    /** y little-endian, with the lowest bit of x in the top bit of the last byte. */
    public static void encode(byte[] out, BigInteger x, BigInteger y) {
        // y is padded to out.length big-endian bytes and then reversed into out, so the lowest
        // byte of y lands in out[0].
        byte[] be = CryptoUtil.leftPad(out.length, CryptoUtil.toUnsignedBytes(y));
        for (int i = 0; i < out.length; i++) out[i] = be[out.length - 1 - i];
        if (x.testBit(0)) out[out.length - 1] |= (byte) 0x80;
    }

    public static BigInteger fromLittleEndian(byte[] data) {
        byte[] be = new byte[data.length];
        // Reverses to big-endian, and the signum of 1 keeps a set top bit from making the value
        // negative.
        for (int i = 0; i < data.length; i++) be[i] = data[data.length - 1 - i];
        return new BigInteger(1, be);
    }

    /** @return the point with this y and an even x on ax^2 + y^2 = 1 + dx^2y^2. */
    public static BigInteger[] edwardsPoint(BigInteger y, BigInteger a, BigInteger d, BigInteger p) {
        BigInteger y2 = y.pow(2);
        // Solves the curve equation for x^2 = (y^2 - 1) / (dy^2 - a), then takes its square root.
        BigInteger x = sqrt(y2.subtract(BigInteger.ONE).multiply(d.multiply(y2).subtract(a).modInverse(p)).mod(p), p);
        // Of the roots x and p - x, the even one is returned.
        return new BigInteger[] {x.testBit(0) ? p.subtract(x) : x, y};
    }

    /** Tonelli-Shanks square root modulo an odd prime. */
    public static BigInteger sqrt(BigInteger n, BigInteger p) {
        // Writes p - 1 as q * 2^s with q odd: p = 13 gives q = 3 and s = 2.
        BigInteger two = BigInteger.valueOf(2), q = p.subtract(BigInteger.ONE);
        int s = q.getLowestSetBit();
        q = q.shiftRight(s);
        BigInteger z = two;
        while (z.modPow(p.subtract(BigInteger.ONE).shiftRight(1), p).equals(BigInteger.ONE)) z = z.add(BigInteger.ONE);
        // r starts at n^((q+1)/2). t = n^q tracks how far r^2 is from n (r^2 = nt), and c = z^q.
        BigInteger c = z.modPow(q, p), r = n.modPow(q.add(BigInteger.ONE).shiftRight(1), p), t = n.modPow(q, p);
        // Each round finds the least i with t^(2^i) = 1 and multiplies r by b = c^(2^(s-i-1)). For
        // n = 10 and p = 13 (c = 8, r = 9, t = 12), i = 1 and b = 8, giving r = 7 and t = 1, and
        // 7^2 mod 13 is 10. A t of 0 means n is 0 mod p, and 0 is returned.
        while (!t.equals(BigInteger.ONE) && t.signum() != 0) {
            int i = 0;
            for (BigInteger t2 = t; !t2.equals(BigInteger.ONE); t2 = t2.pow(2).mod(p)) i++;
            BigInteger b = c.modPow(BigInteger.ONE.shiftLeft(s - i - 1), p);
            r = r.multiply(b).mod(p);
            c = b.pow(2).mod(p);
            t = t.multiply(c).mod(p);
            s = i;
        }
        return t.signum() == 0 ? BigInteger.ZERO : r;
    }
}

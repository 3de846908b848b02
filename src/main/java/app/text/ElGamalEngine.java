/*
 * Holds a discrete-log key and checks DSA-style signatures against it. setKey loads p, q, g and
 * the optional x and y, and verify needs y to be set first. verify splits the signature into r and
 * s according to encoding and rejects values outside 1..q-1. It then cuts the message to q's bit
 * length and accepts only when (g^u1 · y^u2 mod p) mod q equals r.
 */
package app.text;

import java.math.BigInteger;

/**
 * Discrete-log signatures over p, q and g with private x and public y = g^x mod p. encoding 0
 * concatenates r and s, encoding 1 writes a DER sequence.
 */
public class ElGamalEngine extends CipherConfig {
    public static final BigInteger TWO = BigInteger.valueOf(2);
    public BigInteger p;
    public BigInteger q;
    public BigInteger g;
    public BigInteger x;
    public BigInteger y;
    public int encoding;

    public void setKey(DhKeyData key) throws CryptoException {
        // The check runs before any field is assigned, so a key without p, q or g leaves the
        // previous key in place.
        if (key.p == null || key.q == null || key.g == null) throw new CryptoException(IntConcat.compose(7, 23, 117));
        p = new BigInteger(1, key.p);
        q = new BigInteger(1, key.q);
        g = new BigInteger(1, key.g);
        x = key.x == null ? null : new BigInteger(1, key.x);
        // When only x is given, the public value is derived as g^x mod p. When neither is given, y
        // stays null and verify will throw.
        y = key.y == null ? (x == null ? null : g.modPow(x, p)) : new BigInteger(1, key.y);
        bitLength = p.bitLength();
    }

    /** Checks a signature made by CryptoUtil.signFull over the message's leftmost q-length bits. */
    public boolean verify(byte[] msg, String algorithm, byte[] sig) throws CryptoException {
        if (y == null) throw new CryptoException(IntConcat.compose(30, 34, 35));
        SignatureParts parts = new SignatureParts();
        if (encoding == 1) {
            if (!CryptoUtil.parseSignature(sig, parts)) return false;
        } else {
            // With plain concatenation a 40-byte signature gives r bytes 0–19 and s bytes 20–39.
            // An odd length gives the extra byte to s.
            int half = sig.length / 2;
            parts.r = new byte[half];
            parts.s = new byte[sig.length - half];
            System.arraycopy(sig, 0, parts.r, 0, half);
            System.arraycopy(sig, half, parts.s, 0, parts.s.length);
        }
        BigInteger r = new BigInteger(1, parts.r), s = new BigInteger(1, parts.s);
        // The range check also keeps modInverse from failing, since s = 0 has no inverse mod q.
        if (r.signum() == 0 || s.signum() == 0 || r.compareTo(q) >= 0 || s.compareTo(q) >= 0) return false;
        BigInteger w = s.modInverse(q);
        BigInteger m = new BigInteger(1, msg);
        // With a 32-byte message and a 160-bit q, m is shifted right by 256 − 160 = 96 bits,
        // keeping its leftmost 160 bits.
        if (msg.length * 8 > q.bitLength()) m = m.shiftRight(msg.length * 8 - q.bitLength());
        BigInteger u1 = m.multiply(w).mod(q), u2 = r.multiply(w).mod(q);
        return g.modPow(u1, p).multiply(y.modPow(u2, p)).mod(p).mod(q).equals(r);
    }
}

/*
 * Holds one CurveKey and signs or verifies with ECDSA over the key's CurveParams, running scalar
 * multiplication through CurveMath via the BigNum holders built in multiply. Keys arrive through
 * setKey or setCurve, or through applyKey, which also loads the private value into Params.
 * buildKeyPair fills in a missing private value before calling key.generate, and getKey returns a
 * fresh copy. Signatures are written as fixed-width r || s or, with variant 1, as DER, and
 * verification accepts either layout. agreeRaw computes raw shared values, and transformWith mixes
 * extra inputs into them through ByteMixer.
 */
package app.text;

import java.math.BigInteger;

/**
 * Curve signatures and agreement on a CurveKey: ECDSA on the Weierstrass curves of CurveParams
 * (digest is the private scalar, privateKey and publicKey the public point's x and y), and the
 * Montgomery agreements of modes 5 and 6. variant 1 writes signatures as a DER sequence.
 */
public class EcEngine extends CipherConfig {
    public static final String DEFAULT_VARIANT = "default";
    public static final String VARIANT_RANGE = "7-11";
    public static final String VARIANT_TWELVE = "12";
    public static final String VARIANT_NINETY_NINE = "99";

    /**
     * setCurve stores the caller's object itself, so later changes to that key are seen here.
     */
    public CurveKey key = new CurveKey();
    public Params params = new Params();
    public boolean hashed = true;
    public boolean enabled = true;
    public boolean ready;
    public boolean strict;
    /**
     * 1 makes signBytes emit DER, and any other value gives r || s.
     */
    public int variant;

    /** Agreement inputs: the private value in digest or keyData, a position and two locks. */
    public static class Params {
        public byte[] digest;
        public byte[] keyData;
        public int position;
        public boolean sealed;
        public boolean readOnly;

        /**
         * sealed and readOnly keep their values.
         */
        public void clear() {
            digest = null;
            keyData = null;
            position = 0;
        }

        public boolean usesDigest() {
            return digest != null;
        }

        public boolean isSealed() {
            return sealed;
        }

        public boolean isReadOnly() {
            return readOnly;
        }
    }

    public void setCurve(CurveKey k) {
        key = k;
    }

    public void setKey(CurveKey k) throws CryptoException {
        setCurve(k);
    }

    /** The private value of the key becomes the agreement input. */
    public void applyKey(CurveKey k) {
        setCurve(k);
        // Default-mode keys hold the private scalar in digest; other modes hold their private
        // value in inputData.
        if (k.isDefaultMode()) params.digest = k.digest;
        else params.keyData = k.inputData;
    }

    public void prepare() {
        ready = true;
    }

    public CurveKey getKey(boolean withPrivate) {
        CurveKey copy = new CurveKey();
        // withPrivate is passed on to copyFrom, and the engine's own key is never handed out.
        copy.copyFrom(key, withPrivate);
        return copy;
    }

    /** Generates the missing private value of the key's mode and derives its public part. */
    public CurveKey buildKeyPair(boolean withPrivate) throws CryptoException {
        if (!key.hasData()) {
            if (key.isDefaultMode()) {
                // Draws keyLength + 8 random bytes, reduces them mod the curve order and redraws
                // on zero, so d lies in 1..n-1.
                BigInteger order = new BigInteger(1, key.getParams().order), d;
                do d = new BigInteger(1, CryptoUtil.randomBytes(key.getKeyLength() + 8)).mod(order);
                while (d.signum() == 0);
                key.digest = CryptoUtil.toUnsignedBytes(d);
            } else {
                // Other modes take keyLength raw random bytes as their private input.
                key.inputData = CryptoUtil.randomBytes(key.getKeyLength());
            }
        }
        // Called whether or not a private value was just created.
        key.generate();
        return getKey(withPrivate);
    }

    public byte[] signBytes(byte[] hash) throws CryptoException {
        CurveParams c = key.getParams();
        // e is the hash cut to the order's bit length, and d is the private scalar from
        // key.digest.
        BigInteger n = new BigInteger(1, c.order), d = new BigInteger(1, key.digest), e = truncate(hash, n), r, s;
        // A 256-bit order gives 32 bytes each for r and s, 64 bytes in the r || s form.
        int len = (n.bitLength() + 7) / 8;
        do {
            // Each attempt draws a fresh nonce k from len + 8 random bytes reduced mod n, and zero
            // is skipped.
            BigInteger k = new BigInteger(1, CryptoUtil.randomBytes(len + 8)).mod(n);
            if (k.signum() == 0) continue;
            // r is the x of kG mod n, and s = k^-1(e + rd) mod n; the loop repeats until both are
            // nonzero.
            r = multiplyBase(c, k)[0].mod(n);
            s = k.modInverse(n).multiply(e.add(r.multiply(d))).mod(n);
            if (r.signum() != 0 && s.signum() != 0) break;
        } while (true);
        // Both halves are left-padded to len bytes so the fixed layout splits evenly.
        byte[] rb = CryptoUtil.leftPad(len, CryptoUtil.toUnsignedBytes(r)), sb = CryptoUtil.leftPad(len, CryptoUtil.toUnsignedBytes(s));
        if (variant == 1) return CryptoUtil.encodeDerSequence(rb, sb);
        byte[] sig = new byte[2 * len];
        System.arraycopy(rb, 0, sig, 0, len);
        System.arraycopy(sb, 0, sig, len, len);
        return sig;
    }

    public boolean verifyBytes(byte[] hash, byte[] sig) throws CryptoException {
        CurveParams c = key.getParams();
        BigInteger n = new BigInteger(1, c.order);
        SignatureParts parts = new SignatureParts();
        // A signature that does not parse as DER is split in half as r || s, and with an odd
        // length s gets the extra byte.
        if (!CryptoUtil.parseSignature(sig, parts)) {
            int half = sig.length / 2;
            parts.r = java.util.Arrays.copyOfRange(sig, 0, half);
            parts.s = java.util.Arrays.copyOfRange(sig, half, sig.length);
        }
        BigInteger r = new BigInteger(1, parts.r), s = new BigInteger(1, parts.s);
        // Values outside 1..n-1 are rejected before any inverse is taken, so modInverse never sees
        // zero.
        if (r.signum() == 0 || s.signum() == 0 || r.compareTo(n) >= 0 || s.compareTo(n) >= 0) return false;
        BigInteger w = s.modInverse(n), p = new BigInteger(1, c.prime), a = new BigInteger(1, c.coeffA);
        // w = s^-1. u1 = ewG and u2 = rwQ, where the public point Q is held as privateKey (x) and
        // publicKey (y); the signature holds when the x of u1 + u2, mod n, equals r.
        BigInteger[] u1 = multiplyBase(c, truncate(hash, n).multiply(w).mod(n));
        BigInteger[] u2 = multiply(c, new BigInteger[] {new BigInteger(1, key.privateKey), new BigInteger(1, key.publicKey)}, r.multiply(w).mod(n));
        BigInteger[] sum = CurveMath.addWeierstrass(u1, u2, a, p);
        // A sum at infinity (null) counts as a failed signature.
        return sum != null && sum[0].mod(n).equals(r);
    }

    public boolean verify(byte[] hash, byte[] sig) throws CryptoException {
        return verifyBytes(hash, sig);
    }

    public byte[] signHashed(byte[] data) throws CryptoException {
        return ClientSession.edSign(key, data);
    }

    public boolean verifyHashed(byte[] data, byte[] sig) throws CryptoException {
        return ClientSession.edVerify(key, data, sig);
    }

    public static BigInteger truncate(byte[] hash, BigInteger n) {
        BigInteger e = new BigInteger(1, hash);
        // Keeps the leftmost bits of the hash: a 64-byte hash against a 256-bit order has 512 -
        // 256 = 256 low bits dropped.
        int excess = hash.length * 8 - n.bitLength();
        return excess > 0 ? e.shiftRight(excess) : e;
    }

    public static BigInteger[] multiplyBase(CurveParams c, BigInteger k) {
        return multiply(c, new BigInteger[] {new BigInteger(1, c.baseX), new BigInteger(1, c.baseY)}, k);
    }

    public static BigInteger[] multiply(CurveParams c, BigInteger[] point, BigInteger k) {
        // Wraps the point, coefficients, prime and scalar in BigNum holders for CurveMath and
        // unwraps the affine result, with infinity returned as (0, 0).
        BigNum x = new BigNum(), y = new BigNum(), a = new BigNum(), b = new BigNum(), p = new BigNum(), s = new BigNum(), ox = new BigNum(), oy = new BigNum();
        p.value = new BigInteger(1, c.prime);
        x.value = point[0];
        y.value = point[1];
        a.value = new BigInteger(1, c.coeffA);
        b.value = new BigInteger(1, c.coeffB);
        s.value = k;
        CurveMath.multiplyWeierstrass(x, y, a, b, p, s, c.fieldContext, ox, oy);
        return new BigInteger[] {ox.value, oy.value};
    }

    /** @return the shared value of a private value and a public key: the x coordinate, or the Montgomery result. */
    public static byte[] agreeRaw(byte[] priv, CurveKey pub, boolean unused) throws CryptoException {
        // The output has the key's length: the Montgomery branches fill it in place, while the
        // Weierstrass branch replaces it with the padded x coordinate.
        byte[] out = new byte[pub.getKeyLength()];
        // Modes five and six hand the peer's u coordinate from outputBuffer to X25519 or X448.
        if (pub.isModeFive()) CurveOps.x25519(priv, pub.outputBuffer, out);
        else if (pub.isModeSix()) CurveOps.x448(priv, pub.outputBuffer, out);
        else {
            // As in verifyBytes, the peer point is privateKey (x) and publicKey (y), and the
            // shared value is the x of priv times that point.
            BigInteger[] q = {new BigInteger(1, pub.privateKey), new BigInteger(1, pub.publicKey)};
            out = CryptoUtil.leftPad(out.length, CryptoUtil.toUnsignedBytes(multiply(pub.getParams(), q, new BigInteger(1, priv))[0]));
        }
        return out;
    }

    public static byte[] computeDigest(byte[] priv, CurveKey pub, boolean unused) throws CryptoException {
        return agreeRaw(priv, pub, unused);
    }

    /** @return the present arrays one after another. */
    public static byte[] combineInputs(byte[]... parts) {
        ByteSink sink = new ByteSink();
        // null entries are skipped, so a missing method, data or nonce adds nothing.
        for (byte[] part : parts) if (part != null) sink.writeBytes(part);
        return sink.toByteArray();
    }

    /** Folds the method, data and nonce into the shared value. */
    public static byte[] transformWith(int transform, byte[] method, byte[] shared, byte[] data, byte[] nonce) {
        // shared.length is the output length, so the mixed value is as long as the shared value.
        return ByteMixer.mix(shared, combineInputs(method, data, nonce), shared.length);
    }

    /** @return a DER signature as r and s of length bytes each. */
    public static byte[] fixSignature(byte[] der, int length) {
        SignatureParts parts = new SignatureParts();
        // Input that does not parse as DER comes back unchanged, so fixed-width signatures pass
        // through.
        if (!CryptoUtil.parseSignature(der, parts)) return der;
        // r and s are each left-padded to length bytes, so length 32 gives a 64-byte result.
        return combineInputs(CryptoUtil.leftPad(length, CryptoUtil.toUnsignedBytes(new BigInteger(1, parts.r))), CryptoUtil.leftPad(length, CryptoUtil.toUnsignedBytes(new BigInteger(1, parts.s))));
    }
}

/*
 * At class load, CurveParams records are built from Bouncy Castle's named curve table and stored
 * in a shared Hashtable keyed by integer id, so any lookup finds the registry already filled. Each
 * record keeps the prime, order, coefficients and base point as unsigned big-endian bytes. form is
 * left at 0 for these curves, which selects the Weierstrass equation in onCurve. encodePoint and
 * decodePoint convert between coordinates and the 04 || x || y or 02/03 || x formats, padding each
 * coordinate to getOrderLength bytes. decodePoint always rejects points failing onCurve, and
 * encodePoint does so only when verify is set.
 */
package app.text;

import java.math.BigInteger;
import java.util.Hashtable;

import org.bouncycastle.asn1.x9.ECNamedCurveTable;
import org.bouncycastle.asn1.x9.X9ECParameters;

/**
 * A curve's numbers as unsigned big-endian bytes, registered under the ids that CurveKey's modes
 * map to. The mode names are hidden, so each id gets the named curve that its key length implies,
 * from Bouncy Castle's table (form 0: short Weierstrass).
 */
public class CurveParams {
    /**
     * The form value that makes onCurve use the Edwards equation; named() never sets it.
     */
    public static final int EDWARDS = 24577;
    /**
     * Filled by the static block below; Hashtable synchronises each call.
     */
    public static final Hashtable<Integer, CurveParams> registry = new Hashtable<>();

    static {
        String[] names = {"secp256r1", "secp384r1", "secp521r1", "secp160r1", "secp192r1", "secp224r1", "secp256k1"};
        // ids[i] pairs with names[i], so both arrays must keep the same length and order.
        int[] ids = {0, 1, 2, 7, 10, 12, 14};
        for (int i = 0; i < ids.length; i++) registry.put(ids[i], named(ids[i], names[i]));
    }

    public int id;
    public byte[] prime;
    public byte[] order;
    public byte[] coeffA;
    public byte[] coeffB;
    public byte[] baseX;
    public byte[] baseY;
    public int form;
    /**
     * EcEngine.multiply passes this to CurveMath as its context; named() leaves it null.
     */
    public Object fieldContext;

    public static CurveParams named(int id, String name) {
        X9ECParameters spec = ECNamedCurveTable.getByName(name);
        CurveParams c = new CurveParams();
        c.id = id;
        // The prime is the field's characteristic, and the coefficients and coordinates come from
        // toBigInteger as field elements in 0..p-1.
        c.prime = CryptoUtil.toUnsignedBytes(spec.getCurve().getField().getCharacteristic());
        c.order = CryptoUtil.toUnsignedBytes(spec.getN());
        c.coeffA = CryptoUtil.toUnsignedBytes(spec.getCurve().getA().toBigInteger());
        c.coeffB = CryptoUtil.toUnsignedBytes(spec.getCurve().getB().toBigInteger());
        // normalize() puts the generator in affine form before its coordinates are read.
        c.baseX = CryptoUtil.toUnsignedBytes(spec.getG().normalize().getAffineXCoord().toBigInteger());
        c.baseY = CryptoUtil.toUnsignedBytes(spec.getG().normalize().getAffineYCoord().toBigInteger());
        return c;
    }

    public int getId() {
        return id;
    }

    /** @return the length in bytes of a coordinate. */
    public int getOrderLength() {
        // A 521-bit prime gives (521 + 7) / 8 = 66 bytes, and a 256-bit prime gives 32.
        return (bitLength(prime) + 7) / 8;
    }

    public static int bitLength(byte[] number) {
        return new BigInteger(1, number).bitLength();
    }

    public static void toField(byte[] number, BigNum prime, BigNum out) {
        // Reads the bytes as unsigned and reduces them mod p, so an oversized value wraps around
        // instead of failing.
        out.value = new BigInteger(1, number).mod(prime.value);
    }

    /** @return 04 || x || y; with verify the point must lie on the curve. */
    public static byte[] encodePoint(byte[] x, byte[] y, CurveParams params, boolean verify, boolean compressed) throws CryptoException {
        int n = params.getOrderLength();
        // With verify false, any x and y are encoded without a curve check.
        if (verify && !onCurve(x, y, params)) throw new CryptoException(IntConcat.decodeSecond(175, 15, 75));
        byte[] out;
        if (compressed) {
            out = new byte[1 + n];
            // The compressed form keeps only x, and the prefix 02 or 03 records whether y is even
            // or odd; for n = 32 the result is 33 bytes.
            out[0] = (byte) (new BigInteger(1, y).testBit(0) ? 3 : 2);
        } else {
            // x and y are each left-padded to n bytes, 1 + 2n bytes in all (65 for n = 32).
            out = new byte[1 + 2 * n];
            out[0] = 4;
            System.arraycopy(CryptoUtil.leftPad(n, y), 0, out, 1 + n, n);
        }
        System.arraycopy(CryptoUtil.leftPad(n, x), 0, out, 1, n);
        return out;
    }

    /** Reads 04 || x || y, or 02/03 || x, into x[0] and y[0]. */
    public static void decodePoint(byte[] data, int offset, int length, CurveParams params, byte[][] x, byte[][] y) throws CryptoException {
        int n = params.getOrderLength();
        // Every accepted encoding is at least 1 + n bytes long, so the x copy below stays in
        // range.
        if (length < 1 + n) throw new CryptoException(IntConcat.decodeSecond(175, 15, 75));
        x[0] = new byte[n];
        System.arraycopy(data, offset + 1, x[0], 0, n);
        // The prefix and the exact length must match: 04 needs 1 + 2n bytes and 02 or 03 needs 1 +
        // n, and anything else is rejected.
        if (data[offset] == 4 && length == 1 + 2 * n) {
            y[0] = new byte[n];
            System.arraycopy(data, offset + 1 + n, y[0], 0, n);
        } else if ((data[offset] == 2 || data[offset] == 3) && length == 1 + n) {
            BigInteger p = new BigInteger(1, params.prime), bx = new BigInteger(1, x[0]);
            // Rebuilds y^2 = x^3 + ax + b mod p from x and the curve coefficients.
            BigInteger rhs = bx.pow(3).add(new BigInteger(1, params.coeffA).multiply(bx)).add(new BigInteger(1, params.coeffB)).mod(p);
            BigInteger root = CurveOps.sqrt(rhs, p);
            // sqrt returns one of the two roots, and p - root is taken when its parity differs
            // from the prefix, where 03 means odd y.
            if (root.testBit(0) != (data[offset] == 3)) root = p.subtract(root);
            y[0] = CryptoUtil.leftPad(n, CryptoUtil.toUnsignedBytes(root));
        } else {
            throw new CryptoException(IntConcat.decodeSecond(175, 15, 75));
        }
        // Runs for both forms, so an x with no square root, or an uncompressed point off the
        // curve, fails here.
        if (!onCurve(x[0], y[0], params)) throw new CryptoException(IntConcat.decodeSecond(175, 15, 75));
    }

    public static boolean onCurve(byte[] x, byte[] y, CurveParams params) {
        BigNum p = new BigNum(), bx = new BigNum(), by = new BigNum(), a = new BigNum(), b = new BigNum();
        BigNum.fromBytes(params.prime, 0, params.prime.length, p);
        toField(x, p, bx);
        toField(y, p, by);
        toField(params.coeffA, p, a);
        toField(params.coeffB, p, b);
        return params.form == EDWARDS ? CurveMath.isOnCurveEdwards(bx, by, a, b, p, null) : CurveMath.isOnCurveWeierstrass(bx, by, a, b, p, null);
    }
}

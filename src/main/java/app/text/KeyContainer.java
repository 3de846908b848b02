/*
 * Holds one key whose kind is chosen by the type field, plus separate RSA, Diffie-Hellman, curve
 * and hash data slots and a string attribute table. Callers set type and fill the matching slot.
 * Each copy method then checks the type and the required fields before returning a new holder
 * whose fields point to the same arrays. The RSA copy derives any missing CRT values. The DH copy
 * first computes the shared secret and stores it in the live data. reset returns the container to
 * NONE with fresh empty slots.
 */
package app.text;

import java.math.BigInteger;
import java.util.Hashtable;

// Container for one generated or parsed key entry.
public class KeyContainer {
    public static final int NONE = 0;
    public static final int RSA_KEY = 1;
    public static final int DH_KEY = 2;
    public static final int ECC_KEY = 3;
    public static final int HASH_KEY = 4;

    /**
     * Holds one of the constants above and selects which slot hasValidKeyData and the copy methods
     * read.
     */
    public int type;
    public RsaKeyData rsaData;
    public DhKeyData dhData;
    public CurveKey eccData;
    public CurveKey hashData;
    /**
     * Only getStringAttribute reads this table, and reset clears it.
     */
    public Hashtable attributes;

    public KeyContainer() {
        rsaData = new RsaKeyData();
        dhData = new DhKeyData();
        eccData = new CurveKey();
        hashData = new CurveKey();
        attributes = new Hashtable();
        // reset replaces the slots just created; attributes must already exist because reset
        // clears it rather than allocating it.
        reset();
    }

    public RsaKeyData copyRsaData() {
        if (type != RSA_KEY) {
            throw new CodecException(
                    288,
                    FilterUtil.decodeExtended(20202, 54,
                            108));
        }

        if (!hasValidKeyData()) {
            throw new CodecException(
                    288,
                    FilterUtil.decodeExtended(20165, 37,
                            7));
        }

        // The copy shares the same byte arrays as rsaData, so changing an array's contents through
        // either object affects both.
        RsaKeyData copy = new RsaKeyData();
        copy.publicExponent = rsaData.publicExponent;
        copy.modulus        = rsaData.modulus;
        copy.prime1         = rsaData.prime1;
        copy.prime2         = rsaData.prime2;
        copy.primeExponentP      = rsaData.primeExponentP;
        copy.primeExponentQ      = rsaData.primeExponentQ;
        copy.crtCoefficient    = rsaData.crtCoefficient;
        copy.privateExponent= rsaData.privateExponent;

        if (copy.modulus == null) {
            throw new CodecException(
                    280,
                    FilterUtil.decodeExtended(20800, 34,
                            29));
        }
        // A key can pass hasValidKeyData through its primes and CRT exponents alone, so this check
        // still demands at least one exponent.
        if (copy.publicExponent == null && copy.privateExponent == null) {
            throw new CodecException(
                    280,
                    FilterUtil.decodeExtended(20834, 51,
                            4));
        }

        // if given both exponents and both primes, compute the missing
        // CRT values.
        try {
            // CRT values are derived only when d, e, p and q are all present, and each is filled
            // only if absent, so supplied values are kept. Example: d=7, p=5, q=3 gives dP = 7 mod
            // 4 = 3, dQ = 7 mod 2 = 1 and qInv = 3⁻¹ mod 5 = 2.
            if (copy.privateExponent != null && copy.publicExponent != null &&
                copy.prime1 != null && copy.prime2 != null) {
                // Signum 1 reads each array as an unsigned big-endian magnitude, so a set top bit
                // is not taken as a negative sign.
                BigInteger d  = new BigInteger(1, copy.privateExponent);
                BigInteger p  = new BigInteger(1, copy.prime1);
                BigInteger q  = new BigInteger(1, copy.prime2);

                if (copy.primeExponentP == null)
                    copy.primeExponentP  = d.mod(p.subtract(BigInteger.ONE)).toByteArray();
                if (copy.primeExponentQ == null)
                    copy.primeExponentQ  = d.mod(q.subtract(BigInteger.ONE)).toByteArray();
                if (copy.crtCoefficient == null)
                    copy.crtCoefficient= q.modInverse(p).toByteArray();
            }
        } catch (Exception ex) {
            // Any arithmetic failure becomes code 280, for example q having no inverse modulo p,
            // or p equal to 1 making the modulus zero.
            throw new CodecException(
                    280,
                    FilterUtil.decodeExtended(20885, 32,
                            93));
        }

        return copy;
    }

    // Check the appropriate data is set for this type.
    public boolean hasValidKeyData() {
        // Every listed array must be non-null and non-empty. NONE and unknown types yield false.
        switch (type) {
        case KeyContainer.RSA_KEY:
            // RSA needs a modulus plus either a private exponent, or both primes with both CRT
            // exponents. The CRT coefficient is never required here.
            return (rsaData.modulus != null && rsaData.modulus.length > 0) &&
                   ((rsaData.privateExponent != null && rsaData.privateExponent.length > 0) ||
                    ((rsaData.prime1 != null && rsaData.prime1.length > 0) &&
                     (rsaData.prime2 != null && rsaData.prime2.length > 0) &&
                     (rsaData.primeExponentP != null && rsaData.primeExponentP.length > 0) &&
                     (rsaData.primeExponentQ != null && rsaData.primeExponentQ.length > 0)));
        case KeyContainer.DH_KEY:
            return (dhData.prime != null && dhData.prime.length > 0) &&
                        (dhData.generator != null && dhData.generator.length > 0) &&
                        (dhData.publicValue != null && dhData.publicValue.length > 0) &&
                        (dhData.privateValue != null && dhData.privateValue.length > 0);
        // Curve keys are judged only by their digest, and hash keys only by their input data.
        case KeyContainer.ECC_KEY:
            return (eccData.digest != null && eccData.digest.length > 0);
        case KeyContainer.HASH_KEY:
            return (hashData.inputData != null && hashData.inputData.length > 0);
        }
        return false;
    }

    // Return a copy of the key params. Throws if the contained key is not of
    // this type or has no data.
    public CurveKey copyHashData() {
        if (type != HASH_KEY) {
            throw new CodecException(
                    288,
                    FilterUtil.decodeExtended(20742, 58,
                            117));
        }
        // Uses hasData() on hashData rather than hasValidKeyData().
        if (!hashData.hasData()) {
            throw new CodecException(
                    288,
                    FilterUtil.decodeExtended(20703, 39,
                            92));
        }
        // The hash copy carries mode, curve parameters, output buffer and input data, but not the
        // private key, public key or digest that copyEccData copies.
        CurveKey copy = new CurveKey();
        copy.mode = hashData.mode;
        copy.curveParams = hashData.curveParams;
        copy.outputBuffer = hashData.outputBuffer;
        copy.inputData = hashData.inputData;
        return copy;
    }

    public boolean isHashKey() {
        return (type == HASH_KEY);
    }

    public boolean isRsaKey() {
        return (type == RSA_KEY);
    }

    public boolean isDhKey() {
        return (type == DH_KEY);
    }

    // Reset all public values to uninitialised.
    public void reset() {
        this.type            = NONE;
        this.rsaData         = new RsaKeyData();
        this.dhData          = new DhKeyData();
        this.eccData    = new CurveKey();
        this.hashData     = new CurveKey();
        // The table is cleared in place rather than replaced, so the same object survives every
        // reset.
        this.attributes.clear();
    }

    public String getStringAttribute() {
        // Returns an empty string when the checked key is absent; otherwise the stored value is
        // cast to String.
        if (!attributes.containsKey(FilterUtil.decodeExtended(21015, 12,
                41)))
            return "";
        return (String) attributes.get(FilterUtil.decodeExtended(21027, 12,
                66));
    }

    // Return a copy of the key params. Throws if the contained key is not of
    // this type or has no data.
    public CurveKey copyEccData() {
        if (type != ECC_KEY) {
            throw new CodecException(
                    288,
                    FilterUtil.decodeExtended(20549, 58,
                            56));
        }

        if (!hasValidKeyData()) {
            throw new CodecException(
                    288,
                    FilterUtil.decodeExtended(20510, 39,
                            66));
        }

        // As with the RSA copy, the copied fields refer to the same arrays as eccData.
        CurveKey copy = new CurveKey();
        copy.mode = eccData.mode;
        copy.curveParams = eccData.curveParams;
        copy.privateKey = eccData.privateKey;
        copy.publicKey = eccData.publicKey;
        copy.digest = eccData.digest;
        return copy;
    }

    public boolean isEccKey() {
        return (type == ECC_KEY);
    }

    public DhKeyData copyDhData() {
        if (type != DH_KEY) {
            throw new CodecException(
                    288,
                    FilterUtil.decodeExtended(20398, 54,
                            22));
        }
        if (!hasValidKeyData()) {
            throw new CodecException(
                    288,
                    FilterUtil.decodeExtended(20361, 37,
                            44));
        }
        DhKeyData copy = new DhKeyData();
        // This changes the container itself: fillSharedValue may compute sharedValue into dhData,
        // and the result is stored back, so later calls reuse the computed value.
        DhKeyData shared = fillSharedValue(this.dhData);
        this.dhData = shared;
        copy.prime = shared.prime;
        copy.generator = shared.generator;
        copy.publicValue = shared.publicValue;
        copy.sharedValue = shared.sharedValue;
        copy.privateValue = shared.privateValue;
        return copy;
    }

    // Compute the shared value from the public and private values if missing.
    public final DhKeyData fillSharedValue(DhKeyData dh) {
        // copyDhData passes dhData itself, so the prime, generator and public value are all
        // checked on the same object.
        if (dhData.prime == null || dhData.generator == null || dh.publicValue == null) {
            throw new CodecException(
                    280,
                    FilterUtil.decodeExtended(20917, 47,
                            103));
        }
        // An existing shared value is kept as it is; without one, the private value is needed to
        // compute it.
        if (dh.sharedValue == null && dh.privateValue == null) {
            throw new CodecException(
                    280,
                    FilterUtil.decodeExtended(20964, 51,
                            41));
        }
        if (dh.sharedValue == null) {
            BigInteger publicValue = new BigInteger(1, dh.publicValue);
            BigInteger prime       = new BigInteger(1, dh.prime);
            BigInteger privateData = new BigInteger(1, dh.privateValue);

            // The shared value is publicValue^privateValue mod prime. For example, public 4,
            // private 3 and prime 23 give 64 mod 23 = 18.
            BigInteger shared = publicValue.modPow(privateData, prime);
            // toByteArray produces signed two's-complement output, so a result with its top bit
            // set gains a leading zero byte.
            dh.sharedValue = shared.toByteArray();
        }
        return dh;
    }
}

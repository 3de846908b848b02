/*
 * Wraps one key for RSA encryption, JDK signatures and curve operations. setKeyObject comes first:
 * for RSA data it builds JDK public and private keys from unsigned big-endian fields and records
 * the bit length, and for a curve key it hands the key to the EcEngine in curve and switches
 * algorithm to ECDSA. Signing and verifying share one signer, which runs init, then update, then
 * doFinal or verifyFinal; its name is built from the digest and algorithm. The RSA entry points
 * all go through rsa, each with a fixed direction, while the static Ed and agreement helpers work
 * only from their arguments.
 */
package app.text;

import java.math.BigInteger;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.EdECPoint;
import java.security.spec.EdECPrivateKeySpec;
import java.security.spec.EdECPublicKeySpec;
import java.security.spec.NamedParameterSpec;
import java.security.spec.RSAPrivateCrtKeySpec;
import java.security.spec.RSAPrivateKeySpec;
import java.security.spec.RSAPublicKeySpec;

import javax.crypto.Cipher;

/**
 * The client-mode engine: RSA and signatures through the JDK's providers (ProviderSettings.PROVIDER
 * when set), curve work through EcEngine. algorithm names the JDK signature suffix of the key.
 */
public class ClientSession extends CipherConfig {
    public Object sessionKey;
    public byte[] sessionSecret;
    public Object cachedKey;
    public byte[] cachedData;
    public int position;
    public Signature signer;
    /**
     * This is the suffix of the signature name built in init, and setKeyObject sets it to RSA or
     * ECDSA.
     */
    public String algorithm = "RSA";
    public PrivateKey privateKey;
    public PublicKey publicKey;
    public int encoding;
    /**
     * buildKey reads this as the mode of the curve key it generates.
     */
    public int signatureLength;
    public EcEngine curve = new EcEngine();

    public void setKey(RsaKeyData key) throws CryptoException {
        setKeyObject(key);
    }

    public void setKey(CurveKey key) throws CryptoException {
        setKeyObject(key);
    }

    /** Builds the JDK keys of an RSA key, or hands a curve key to the curve engine. */
    public void setKeyObject(Object key) throws CryptoException {
        sessionKey = key;
        // cachedKey decides the path for getKey and verify: curve keys go through the engine,
        // anything else is used as given.
        cachedKey = key;
        try {
            if (key instanceof RsaKeyData) {
                RsaKeyData k = (RsaKeyData) key;
                KeyFactory f = KeyFactoryBase.createKeyFactory("RSA", ProviderSettings.PROVIDER);
                // The sign argument 1 reads the bytes as an unsigned number, so a leading byte
                // 0x80 means 128, not a negative value.
                BigInteger n = new BigInteger(1, k.modulus);
                algorithm = "RSA";
                bitLength = n.bitLength();
                // A null public exponent leaves publicKey null, so encryption and verification
                // then have no key.
                publicKey = k.publicExponent == null ? null : f.generatePublic(new RSAPublicKeySpec(n, new BigInteger(1, k.publicExponent)));
                // No private key is built without a private exponent. Without primeExponentP the
                // plain modulus and exponent spec is used; with it, the CRT spec is used, which
                // also reads the public exponent, both primes, the other exponent and the
                // coefficient.
                privateKey = k.privateExponent == null ? null : k.primeExponentP == null ? f.generatePrivate(new RSAPrivateKeySpec(n, new BigInteger(1, k.privateExponent)))
                        : f.generatePrivate(new RSAPrivateCrtKeySpec(n, new BigInteger(1, k.publicExponent), new BigInteger(1, k.privateExponent), new BigInteger(1, k.prime1), new BigInteger(1, k.prime2),
                        new BigInteger(1, k.primeExponentP), new BigInteger(1, k.primeExponentQ), new BigInteger(1, k.crtCoefficient)));
            } else if (key instanceof CurveKey) {
                curve.applyKey((CurveKey) key);
                algorithm = "ECDSA";
            }
        } catch (Exception e) {
            // Any provider failure, such as an invalid spec, is rethrown with only its message.
            throw new CryptoException(e.getMessage());
        }
    }

    public Object getKey(boolean withPrivate) {
        // For a curve key the engine's current key is returned, shaped by withPrivate; any other
        // key object comes back unchanged.
        return cachedKey instanceof CurveKey ? curve.getKey(withPrivate) : cachedKey;
    }

    /** Generates a curve key of the mode in signatureLength. */
    public Object buildKey(boolean withPrivate) throws CryptoException {
        // This replaces the engine's key with a fresh one of mode signatureLength before
        // generating a pair; cachedKey is not changed.
        curve.key = new CurveKey();
        curve.key.mode = signatureLength;
        return curve.buildKeyPair(withPrivate);
    }

    public byte[] rsa(int mode, byte[] input, boolean oaep) throws CryptoException {
        try {
            // oaep selects OAEP with SHA-1 and MGF1, otherwise PKCS #1 v1.5 padding. With a
            // 2048-bit key the JDK accepts at most 214 and 245 input bytes respectively.
            Cipher c = Cipher.getInstance(oaep ? "RSA/ECB/OAEPWithSHA-1AndMGF1Padding" : "RSA/ECB/PKCS1Padding");
            // Encryption uses the public key; every other mode uses the private key.
            c.init(mode, mode == Cipher.ENCRYPT_MODE ? (java.security.Key) publicKey : privateKey);
            return c.doFinal(input);
        } catch (Exception e) {
            throw new CryptoException(e.getMessage());
        }
    }

    public byte[] transform(byte[] input, boolean oaep, byte[] label, Object digest, String mask) throws CryptoException {
        // Of the extra arguments, only oaep reaches rsa.
        return rsa(Cipher.ENCRYPT_MODE, input, oaep);
    }

    public byte[] processFinal(byte[] input, boolean oaep, byte[] label, Object digest, String mask) throws CryptoException {
        return rsa(Cipher.ENCRYPT_MODE, input, oaep);
    }

    public byte[] transformWith(byte[] input, boolean oaep, byte[] label, Object digest, String mask) throws CryptoException {
        // Decrypts with the private key; of the extra arguments, only oaep is used.
        return rsa(Cipher.DECRYPT_MODE, input, oaep);
    }

    public byte[] process(byte[] input, boolean oaep, byte[] label, Object digest, String mask) throws CryptoException {
        return rsa(Cipher.DECRYPT_MODE, input, oaep);
    }

    /** Derives keying data from the agreement with key and the given inputs. */
    public byte[] process(CurveKey key, String algo, byte[] a, byte[] b, byte[] c, byte[] d, byte[] e) throws CryptoException {
        // The shared value comes from the peer key and either params.digest (when usesDigest is
        // true) or params.keyData. One SHA-256 over the combined inputs then always gives 32
        // bytes.
        byte[] shared = EcEngine.computeDigest(curve.params.usesDigest() ? curve.params.digest : curve.params.keyData, key, false);
        return new BufferedDigest("SHA-256", 256).digest(EcEngine.combineInputs(shared, a, b, c, d, e));
    }

    public byte[] transform(CurveKey key, int transform, byte[] method, byte[] data, byte[] nonce) throws CryptoException {
        byte[] shared = EcEngine.computeDigest(curve.params.usesDigest() ? curve.params.digest : curve.params.keyData, key, false);
        // A transform value of 99 returns the shared value unchanged; every other value goes to
        // EcEngine.transformWith.
        return transform == 99 ? shared : EcEngine.transformWith(transform, method, shared, data, nonce);
    }

    public void init(String digest, boolean sign, boolean hash, int saltLength) throws CryptoException {
        try {
            // For example, digest "SHA-256" with algorithm RSA gives "SHA256withRSA", and a null
            // digest gives "NONEwithRSA", which takes data that is already hashed.
            signer = Signature.getInstance((digest == null ? "NONE" : digest.replace("-", "")) + "with" + algorithm);
            // Every call replaces the shared signer, so any signature in progress is discarded.
            if (sign) signer.initSign(privateKey);
            else signer.initVerify(publicKey);
        } catch (Exception e) {
            throw new CryptoException(e.getMessage());
        }
    }

    public void update(byte[] data, int offset, int length) throws CryptoException {
        try {
            // Before init the signer is null, and the failure surfaces as a CryptoException.
            signer.update(data, offset, length);
        } catch (Exception e) {
            throw new CryptoException(e.getMessage());
        }
    }

    public byte[] doFinal() throws CryptoException {
        try {
            // After sign, the JDK resets the signer to its initialised state, so further updates
            // start a new signature with the same key.
            return signer.sign();
        } catch (Exception e) {
            throw new CryptoException(e.getMessage());
        }
    }

    public boolean verifyFinal(byte[] sig) throws CryptoException {
        try {
            return signer.verify(sig);
        } catch (Exception e) {
            throw new CryptoException(e.getMessage());
        }
    }

    public boolean verifyWith(byte[] data, String digest, byte[] sig, boolean hash) throws CryptoException {
        // Runs the whole verify sequence on the shared signer, replacing any signing state that
        // was set up earlier.
        init(digest, false, hash, -1);
        update(data, 0, data.length);
        return verifyFinal(sig);
    }

    public boolean verify(byte[] data, String digest, byte[] sig, boolean hash) throws CryptoException {
        // Curve keys are checked by the engine directly, so digest and hash play no part there.
        if (cachedKey instanceof CurveKey) return curve.verifyBytes(data, sig);
        return verifyWith(data, digest, sig, hash);
    }

    /** @return the digest name as bytes, fed to the signer ahead of the message. */
    public byte[] encodeParam(String digest) {
        // A null digest yields an empty array; "SHA-1", for example, gives five bytes.
        return ByteUtil.toAsciiBytes(digest == null ? "" : digest);
    }

    public static byte[] agree(CurveKey priv, CurveKey pub, Object unused, boolean a, boolean b, Object unused2) throws CryptoException {
        // The private side is priv.digest in the default mode and inputData otherwise; only priv
        // and pub are read.
        return EcEngine.agreeRaw(priv.isDefaultMode() ? priv.digest : priv.inputData, pub, false);
    }

    /** Ed25519 (mode 3) or Ed448 (mode 4) signature with the key's inputData as private key. */
    public static byte[] edSign(CurveKey key, byte[] data) throws CryptoException {
        try {
            // Only mode four selects Ed448; every other mode is treated as Ed25519.
            NamedParameterSpec spec = key.isModeFour() ? NamedParameterSpec.ED448 : NamedParameterSpec.ED25519;
            Signature s = Signature.getInstance(spec.getName());
            // inputData holds the raw private key bytes: 32 for Ed25519 and 57 for Ed448.
            s.initSign(KeyFactory.getInstance(spec.getName()).generatePrivate(new EdECPrivateKeySpec(spec, key.inputData)));
            s.update(data);
            return s.sign();
        } catch (Exception e) {
            throw new CryptoException(e.getMessage());
        }
    }

    public static boolean edVerify(CurveKey key, byte[] data, byte[] sig) throws CryptoException {
        try {
            NamedParameterSpec spec = key.isModeFour() ? NamedParameterSpec.ED448 : NamedParameterSpec.ED25519;
            byte[] pub = key.outputBuffer;
            // In the standard Edwards point encoding, the top bit of the last byte gives the
            // parity of x and the rest is y, little-endian; for example, a last byte of 0x85 means
            // x is odd and y ends in 0x05.
            boolean xOdd = (pub[pub.length - 1] & 0x80) != 0;
            // The clone keeps outputBuffer unchanged when the parity bit is cleared.
            byte[] y = pub.clone();
            y[y.length - 1] &= 0x7f;
            Signature s = Signature.getInstance(spec.getName());
            s.initVerify(KeyFactory.getInstance(spec.getName()).generatePublic(new EdECPublicKeySpec(spec, new EdECPoint(xOdd, CurveOps.fromLittleEndian(y)))));
            s.update(data);
            return s.verify(sig);
        } catch (Exception e) {
            throw new CryptoException(e.getMessage());
        }
    }
}

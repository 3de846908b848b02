/*
 * Checks the key, signature and encoding code against the JDK and Bouncy Castle: RSA with OAEP,
 * PKCS#1 v1.5 and PSS; discrete-log keys and DSA checks; the CRT and Diffie-Hellman values
 * KeyContainer derives; the PBKDF2 loop; XXTEA; DER integers and sequences; elliptic-curve public
 * values; and JSON text. Lookups made through Providers.instance are answered by the registry
 * resolveLookups installs, and the @After method puts a fresh AlgorithmRegistry back so no test
 * sees another's. RSA keys come from the JDK, stripped of their CRT values, so the engine has to
 * derive them.
 */
package app.text;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.math.BigInteger;
import java.security.AlgorithmParameters;
import java.security.KeyFactory;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.KeyPair;
import java.security.SecureRandom;
import java.security.Signature;
import java.security.interfaces.DSAPublicKey;
import java.security.interfaces.EdECPublicKey;
import java.security.interfaces.RSAPrivateCrtKey;
import java.security.spec.ECGenParameterSpec;
import java.security.spec.ECParameterSpec;
import java.security.spec.ECPrivateKeySpec;
import java.security.spec.ECPublicKeySpec;
import java.security.spec.MGF1ParameterSpec;
import java.security.spec.NamedParameterSpec;
import java.security.spec.PSSParameterSpec;
import java.security.spec.RSAPublicKeySpec;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.x9.ECNamedCurveTable;
import org.bouncycastle.asn1.x9.X9ECParameters;
import org.bouncycastle.math.ec.ECPoint;
import org.junit.After;
import org.junit.Test;

public class KeysAndCodecsTest {

    /**
     * Same decoding as in BlockCiphersTest: the "10" prefix keeps leading zeros through
     * BigInteger, and only that first byte is dropped afterwards.
     */
    private static byte[] hex(String text) {
        byte[] bytes = new BigInteger("10" + text, 16).toByteArray();
        return Arrays.copyOfRange(bytes, 1, bytes.length);
    }

    /**
     * The registry's names are hidden strings, so no lookup of them resolves here. These tests
     * stand in for the lookup that the code under test needs: the random source, or the MAC.
     */
    private static void resolveLookups(RandomSource random, CipherEngine mac) {
        // Providers.instance is a static shared by every test. This subclass answers
        // createKeyAgreement with the given random source and createMac with the given engine,
        // while every other lookup keeps the base class's behaviour.
        Providers.instance = new AlgorithmRegistry() {
            @Override
            public RandomSource createKeyAgreement(String algorithm) {
                return random;
            }

            @Override
            public CipherEngine createMac(String algorithm) {
                return mac;
            }
        };
    }

    @After
    public void restoreRegistry() {
        // Without this reset, the next test would get the previous test's overrides, including the
        // null that kdf2MatchesPbkdf2 passes as the random source.
        Providers.instance = new AlgorithmRegistry();
    }

    private static RSAPrivateCrtKey jdkRsa() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        // A new random 1024-bit key is made on each call, so the tests assert only relations
        // between values, never fixed outputs.
        generator.initialize(1024);
        return (RSAPrivateCrtKey) generator.generateKeyPair().getPrivate();
    }

    /** The key's values without the CRT ones. */
    private static RsaKeyData withoutCrt(RSAPrivateCrtKey jdk) {
        // Only the modulus, both exponents and both primes are filled; the CRT exponents and
        // coefficient stay unset.
        RsaKeyData key = new RsaKeyData();
        key.modulus = CryptoUtil.toUnsignedBytes(jdk.getModulus());
        key.publicExponent = CryptoUtil.toUnsignedBytes(jdk.getPublicExponent());
        key.privateExponent = CryptoUtil.toUnsignedBytes(jdk.getPrivateExponent());
        key.prime1 = CryptoUtil.toUnsignedBytes(jdk.getPrimeP());
        key.prime2 = CryptoUtil.toUnsignedBytes(jdk.getPrimeQ());
        return key;
    }

    /** A JDK key given to the engine without CRT values, which setKeyParameters works out. */
    private static RsaPkcs1OaepEngine generatedRsa() throws Exception {
        RSAPrivateCrtKey jdk = jdkRsa();
        RsaPkcs1OaepEngine engine = new RsaPkcs1OaepEngine();
        engine.setKeyParameters(withoutCrt(jdk));
        // The coefficient setKeyParameters computes must equal the JDK's q⁻¹ mod p.
        assertEquals(jdk.getCrtCoefficient(), engine.crtCoefficient);
        return engine;
    }

    /**
     * Discrete-log parameters and keys: q divides p - 1, g has order q, y = g^x mod p; a DSA
     * signature by the JDK over a hash longer than q checks out.
     */
    @Test
    public void elGamalKeysAreGenerated() throws Exception {
        ElGamalEngine engine = new ElGamalEngine();
        engine.bitLength = 512;
        DhKeyData key = (DhKeyData) CryptoUtil.encodeKey(engine, true);
        BigInteger p = new BigInteger(1, key.p), q = new BigInteger(1, key.q), g = new BigInteger(1, key.g);
        assertEquals(512, p.bitLength());
        assertEquals(160, q.bitLength());
        assertTrue(p.isProbablePrime(40) && q.isProbablePrime(40));
        // q divides p − 1 and g^q = 1 mod p; since q is prime, g has order q unless g is 1.
        assertEquals(BigInteger.ZERO, p.subtract(BigInteger.ONE).mod(q));
        assertEquals(BigInteger.ONE, g.modPow(q, p));
        assertEquals(new BigInteger(1, key.y), g.modPow(new BigInteger(1, key.x), p));
        // Passed false, encodeKey leaves out the private value x.
        assertNull(((DhKeyData) CryptoUtil.encodeKey(engine, false)).x);

        KeyPairGenerator dsa = KeyPairGenerator.getInstance("DSA");
        // A 2048-bit JDK DSA key has a q of at most 256 bits, shorter than the 512-bit SHA-512
        // hash, so the check below passes only if verify keeps the hash's leftmost bits up to q's
        // length, as DSA does.
        dsa.initialize(2048);
        KeyPair pair = dsa.generateKeyPair();
        DSAPublicKey jdkPublic = (DSAPublicKey) pair.getPublic();
        byte[] message = "table 7, two mezze".getBytes("UTF-8");
        Signature signer = Signature.getInstance("SHA512withDSA");
        signer.initSign(pair.getPrivate());
        signer.update(message);
        DhKeyData dsaKey = new DhKeyData();
        dsaKey.p = CryptoUtil.toUnsignedBytes(jdkPublic.getParams().getP());
        dsaKey.q = CryptoUtil.toUnsignedBytes(jdkPublic.getParams().getQ());
        dsaKey.g = CryptoUtil.toUnsignedBytes(jdkPublic.getParams().getG());
        dsaKey.y = CryptoUtil.toUnsignedBytes(jdkPublic.getY());
        ElGamalEngine verifier = new ElGamalEngine();
        verifier.setKey(dsaKey);
        verifier.encoding = 1;
        // The engine is handed the digest computed separately, not the message, together with the
        // JDK's sign() output unchanged.
        assertTrue(verifier.verify(MessageDigest.getInstance("SHA-512").digest(message), null, signer.sign()));
    }

    /** OAEP and PKCS#1 v1.5 both ways, each checked against the JDK's RSA. */
    @Test
    public void rsaEncryptsAndDecryptsWithOaepAndV15() throws Exception {
        // The engine's padding needs random bytes, supplied here through the createKeyAgreement
        // lookup.
        resolveLookups(new SecureRandomSource(), null);
        RsaPkcs1OaepEngine engine = generatedRsa();
        // The JDK encrypts under a public key rebuilt from the engine's own modulus and exponent.
        java.security.PublicKey jdkKey = KeyFactory.getInstance("RSA").generatePublic(new RSAPublicKeySpec(engine.modulus, engine.publicExponent));
        byte[] message = "order 42: two coffees".getBytes("UTF-8");

        byte[] oaep = engine.encodeBlock(message, true, null, null, null);
        assertArrayEquals(message, engine.decodeBlock(oaep, true, null, null, null));
        Cipher jdkOaep = Cipher.getInstance("RSA/ECB/OAEPWithSHA-1AndMGF1Padding");
        jdkOaep.init(Cipher.ENCRYPT_MODE, jdkKey);
        // This decodes only if null label and parameters mean what the JDK's OAEP does here:
        // SHA-1, MGF1 and an empty label.
        assertArrayEquals(message, engine.decodeBlock(jdkOaep.doFinal(message), true, null, null, null));

        byte[] label = "label".getBytes("UTF-8");
        byte[] labelled = engine.encodeBlock(message, true, label, null, null);
        assertArrayEquals(message, engine.decodeBlock(labelled, true, label, null, null));
        try {
            // The label is bound into the padding, so decoding with another label fails its check.
            engine.decodeBlock(labelled, true, "other".getBytes("UTF-8"), null, null);
            fail();
        } catch (CryptoException expected) {
        }

        byte[] v15 = engine.encodeBlock(message, false, null, null, null);
        assertArrayEquals(message, engine.decodeBlock(v15, false, null, null, null));
        Cipher jdkV15 = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        jdkV15.init(Cipher.ENCRYPT_MODE, jdkKey);
        byte[] jdkV15Text = jdkV15.doFinal(message);
        assertArrayEquals(message, engine.decodeBlock(jdkV15Text, false, null, null, null));
        ProviderDelegate delegate = new ProviderDelegate(engine, 0);
        // availableBytes() reports 1024, the same number as the key bits jdkRsa asks for.
        assertEquals(1024, delegate.availableBytes());
        assertArrayEquals(message, delegate.process(jdkV15Text, false, null, null, null));

        // Flipping one bit of the ciphertext leaves a decrypted block without valid v1.5 padding.
        v15[5] ^= 1;
        try {
            engine.decodeBlock(v15, false, null, null, null);
            fail();
        } catch (CryptoException expected) {
        }
        try {
            // A 1024-bit modulus gives 128-byte blocks, and v1.5 needs at least 11 bytes of
            // padding, so 117 bytes is the largest message and 120 is refused.
            engine.encodeBlock(new byte[120], false, null, null, null);
            fail();
        } catch (CryptoException expected) {
        }
        try {
            // A key with no values at all is refused.
            new RsaPkcs1OaepEngine().setKeyParameters(new RsaKeyData());
            fail();
        } catch (CryptoException expected) {
        }
    }

    /** PKCS#1 v1.5 and PSS signatures, verified by the engine and by the JDK. */
    @Test
    public void rsaSignsAndVerifies() throws Exception {
        resolveLookups(new SecureRandomSource(), null);
        RsaPkcs1OaepEngine engine = generatedRsa();
        java.security.PublicKey jdkKey = KeyFactory.getInstance("RSA").generatePublic(new RSAPublicKeySpec(engine.modulus, engine.publicExponent));
        byte[] message = "pay 12.500 KWD".getBytes("UTF-8");

        byte[] sha1 = MessageDigest.getInstance("SHA-1").digest(message);
        // getDigestInfo(null) yields the prefix that the JDK's SHA1withRSA accepts, as its verify
        // below shows.
        byte[] signature = engine.padSignature(sha1, RsaPkcs1OaepEngine.getDigestInfo(null));
        assertTrue(engine.verifyBlock(sha1, null, signature, false, null, -1, true));
        Signature jdk = Signature.getInstance("SHA1withRSA");
        jdk.initVerify(jdkKey);
        jdk.update(message);
        assertTrue(jdk.verify(signature));
        sha1[0] ^= 1;
        assertFalse(engine.verifyBlock(sha1, null, signature, false, null, -1, true));

        byte[] sha256 = MessageDigest.getInstance("SHA-256").digest(message);
        // PSS with SHA-256 for the hash and, as the JDK parameters below show, for MGF1, with a
        // 32-byte salt.
        byte[] pss = engine.encodePss(sha256, new BufferedDigest("SHA-256", 256), "SHA-256", 32);
        assertTrue(engine.verifyPss(sha256, new BufferedDigest("SHA-256", 256), "SHA-256", pss, 32));
        Signature jdkPss = Signature.getInstance("RSASSA-PSS");
        // Trailer field 1 is the standard 0xbc ending.
        jdkPss.setParameter(new PSSParameterSpec("SHA-256", "MGF1", MGF1ParameterSpec.SHA256, 32, 1));
        jdkPss.initVerify(jdkKey);
        jdkPss.update(message);
        assertTrue(jdkPss.verify(pss));
        // A single changed byte of the signature must fail the engine's check.
        pss[10] ^= 1;
        assertFalse(engine.verifyPss(sha256, new BufferedDigest("SHA-256", 256), "SHA-256", pss, 32));
    }

    /** KeyContainer fills the CRT values that the RSA engine then decrypts with. */
    @Test
    public void keyContainerFillsCrtValuesAndSharedValue() throws Exception {
        RSAPrivateCrtKey jdk = jdkRsa();
        KeyContainer container = new KeyContainer();
        try {
            // A container with no type set cannot copy RSA data.
            container.copyRsaData();
            fail();
        } catch (CodecException expected) {
        }
        container.type = KeyContainer.RSA_KEY;
        container.rsaData = withoutCrt(jdk);

        // The copy gets d mod (p−1), d mod (q−1) and q⁻¹ mod p, each checked against the JDK's
        // values, while the container's own data still has no coefficient, so only the copy was
        // filled.
        RsaKeyData copy = container.copyRsaData();
        assertEquals(jdk.getPrimeExponentP(), new BigInteger(1, copy.primeExponentP));
        assertEquals(jdk.getPrimeExponentQ(), new BigInteger(1, copy.primeExponentQ));
        assertEquals(jdk.getCrtCoefficient(), new BigInteger(1, copy.crtCoefficient));
        assertNull(container.rsaData.crtCoefficient);

        RsaPkcs1OaepEngine engine = new RsaPkcs1OaepEngine();
        // With d removed, the engine can decrypt only through the CRT values the container filled.
        copy.privateExponent = null;
        engine.setKeyParameters(copy);
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, KeyFactory.getInstance("RSA").generatePublic(new RSAPublicKeySpec(jdk.getModulus(), jdk.getPublicExponent())));
        assertArrayEquals(new byte[] {1, 2, 3}, engine.decodeBlock(cipher.doFinal(new byte[] {1, 2, 3}), false, null, null, null));
        RSAPrivateCrtKey other = jdkRsa();
        // The opposite case: a key with only the modulus and d, and no primes, still decrypts.
        RsaKeyData noCrt = new RsaKeyData();
        noCrt.modulus = CryptoUtil.toUnsignedBytes(other.getModulus());
        noCrt.privateExponent = CryptoUtil.toUnsignedBytes(other.getPrivateExponent());
        engine.setKeyParameters(noCrt);
        cipher.init(Cipher.ENCRYPT_MODE, KeyFactory.getInstance("RSA").generatePublic(new RSAPublicKeySpec(other.getModulus(), other.getPublicExponent())));
        assertArrayEquals(new byte[] {4, 5, 6}, engine.decodeBlock(cipher.doFinal(new byte[] {4, 5, 6}), false, null, null, null));

        // reset clears the RSA state before the container is reused for a DH key.
        container.reset();
        container.type = KeyContainer.DH_KEY;
        container.dhData.prime = new byte[] {23};
        container.dhData.generator = new byte[] {5};
        container.dhData.publicValue = new byte[] {8};
        container.dhData.privateValue = new byte[] {6};
        // Worked through: 5^6 mod 23 = 8 is the public value for private value 6, and the expected
        // shared value is 8^6 mod 23 = 13.
        assertArrayEquals(new byte[] {13}, container.copyDhData().sharedValue);
    }

    /** The PBKDF2 loop of kdf2 against the JDK's PBKDF2WithHmacSHA256. */
    @Test
    public void kdf2MatchesPbkdf2() throws Exception {
        // kdf2 finds its MAC through the createMac lookup, answered here with a ShiftCipher; no
        // random source is supplied.
        resolveLookups(null, new ShiftCipher());
        byte[] salt = "saltsalt".getBytes("UTF-8");
        // 40 bytes is more than one 32-byte SHA-256 output, so the loop runs twice and keeps 8
        // bytes of the second block; the JDK's 320 bits are the same 40 bytes.
        byte[] derived = CryptoUtil.kdf2(1000, "hidden", "password".getBytes("UTF-8"), salt, 40);
        byte[] expected = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256").generateSecret(new PBEKeySpec("password".toCharArray(), salt, 1000, 320)).getEncoded();
        assertArrayEquals(expected, derived);
    }

    /** The all-zero XXTEA vector, its key set through the cipher; under four bytes there is no whole word to work on. */
    @Test
    public void xxteaEncryptsThePublishedZeroVector() throws Exception {
        TeaCipher tea = new TeaCipher();
        // A new cipher starts with 64-bit blocks, two 32-bit words.
        assertEquals(64, tea.blockBits);
        tea.setKey(new byte[16]);
        int[] key = new int[4];
        // readKey turns the stored 16 bytes into the four words bteaEncrypt takes.
        TeaCipher.readKey(tea.key, key);
        byte[] data = new byte[8];
        TeaCipher.bteaEncrypt(data, key);
        assertArrayEquals(hex("053704ab575d8c80"), data);
        try {
            // Keys must be 16 bytes, so 15 bytes are refused.
            tea.setKey(new byte[15]);
            fail();
        } catch (CryptoException expected) {
        }
        try {
            TeaCipher.bteaEncrypt(new byte[3], key);
            fail();
        } catch (ArithmeticException expected) {
        }
    }

    @Test
    public void derIntegersAndSequencesMatchBouncyCastle() throws Exception {
        // r's first byte has its high bit set; s starts with a zero byte it does not need.
        byte[] r = {(byte) 0x80, 1}, s = {0, 0x7f, 1};
        // DER integers are signed, so 0x00 goes in front of 0x80 to keep the value positive.
        assertArrayEquals(new byte[] {0, (byte) 0x80, 1}, CryptoUtil.toDerInteger(r));
        // The leading zero of s is dropped, since 0x7f already reads as positive.
        assertArrayEquals(new byte[] {0x7f, 1}, CryptoUtil.toDerInteger(s));
        byte[] sequence = CryptoUtil.encodeDerSequence(r, s);
        assertArrayEquals(new DERSequence(new org.bouncycastle.asn1.ASN1Encodable[] {new ASN1Integer(new BigInteger(1, r)), new ASN1Integer(new BigInteger(1, s))}).getEncoded(), sequence);
        SignatureParts parts = new SignatureParts();
        // parseSignature keeps r in DER form, leading zero included.
        assertTrue(CryptoUtil.parseSignature(sequence, parts));
        assertArrayEquals(new byte[] {0, (byte) 0x80, 1}, parts.r);
        // Five bytes stop short of the length the sequence declares.
        assertFalse(CryptoUtil.parseSignature(Arrays.copyOf(sequence, 5), parts));
        // The four bytes the header claims are present, but the second INTEGER has a tag and no
        // length.
        assertFalse(CryptoUtil.parseSignature(new byte[] {0x30, 4, 2, 1, 1, 2}, parts));
        byte[] big = new byte[65];
        big[0] = (byte) 0xff;
        // Each 65-byte value with a high first bit becomes a 66-byte INTEGER, 68 bytes with its
        // tag and length, so the body is 136 bytes; above 127, DER uses the long form, 0x81
        // followed by one length byte.
        assertEquals((byte) 0x81, CryptoUtil.encodeDerSequence(big, big)[1]);

        EncodingBuffer written = new EncodingBuffer();
        written.writeString("1.2.840.113549.1.5.13");
        written.writeField(new byte[] {1, 2}, 4);
        // Reading the bytes back yields two children: the string and the field's bytes.
        EncodingBuffer read = new EncodingBuffer(written.toBytes());
        assertEquals(2, read.count());
        assertEquals("1.2.840.113549.1.5.13", read.child(0).stringValue());
        assertArrayEquals(new byte[] {1, 2}, read.child(1).bytes());

        JsonArrayNode set = new JsonArrayNode();
        BlockCoder element = new BlockCoder();
        element.load(new byte[] {5});
        set.children.add(element);
        EncodingBuffer encoded = new EncodingBuffer();
        set.encode(encoded);
        // The node encodes as a DER SET (0x31, length 3) around the element's SEQUENCE (0x30,
        // length 1), which holds 5.
        assertArrayEquals(new byte[] {0x31, 3, 0x30, 1, 5}, encoded.body.toByteArray());
    }

    /** Public keys computed from private ones: a P-256 point, X25519 (RFC 7748) and Ed448 (the JDK's). */
    @Test
    public void curveKeysDerivePublicValues() throws Exception {
        CurveKey p256 = new CurveKey();
        // digest holds the private scalar for generate().
        p256.digest = hex("c9afa9d845ba75166b5c215767b1d6934e50c3db36e89b127b8a622b120f6721");
        p256.generate();
        X9ECParameters curve = ECNamedCurveTable.getByName("secp256r1");
        ECPoint q = curve.getG().multiply(new BigInteger(1, p256.digest)).normalize();
        // privateKey receives the X and publicKey the Y coordinate of digest · G, checked against
        // Bouncy Castle's multiplication.
        assertEquals(q.getAffineXCoord().toBigInteger(), new BigInteger(1, p256.privateKey));
        assertEquals(q.getAffineYCoord().toBigInteger(), new BigInteger(1, p256.publicKey));
        assertTrue(p256.verify(true));
        // With one byte of Y changed, verify(true) must fail.
        p256.publicKey[3] ^= 1;
        assertFalse(p256.verify(true));

        CurveKey p521 = new CurveKey();
        // Mode 2 with scalar 3 works on P-521, as the JDK check below bears out.
        p521.mode = 2;
        p521.digest = new byte[] {3};
        p521.generate();
        assertTrue(p521.verify(true));
        // sign(true) returns the point as one leading byte, then X in bytes 1 to 66 and Y in bytes
        // 67 to 132, 133 bytes in all.
        byte[] point = p521.sign(true);
        AlgorithmParameters parameters = AlgorithmParameters.getInstance("EC");
        parameters.init(new ECGenParameterSpec("secp521r1"));
        ECParameterSpec spec = parameters.getParameterSpec(ECParameterSpec.class);
        KeyFactory ec = KeyFactory.getInstance("EC");
        Signature signer = Signature.getInstance("SHA512withECDSA");
        signer.initSign(ec.generatePrivate(new ECPrivateKeySpec(BigInteger.valueOf(3), spec)));
        signer.update(point);
        // The JDK signs with private key 3 and verifies with a public key built from the returned
        // X and Y, so the check passes only if that point is 3·G.
        byte[] signature = signer.sign();
        signer.initVerify(ec.generatePublic(new ECPublicKeySpec(new java.security.spec.ECPoint(
                new BigInteger(1, Arrays.copyOfRange(point, 1, 67)), new BigInteger(1, Arrays.copyOfRange(point, 67, 133))), spec)));
        signer.update(point);
        assertTrue(signer.verify(signature));
        CurveKey twice = new CurveKey();
        twice.mode = 2;
        twice.digest = new byte[] {2};
        twice.generate();
        // 2G's coordinates are 519 and 520 bits long, and still take the prime's 66 bytes.
        assertEquals(66, twice.privateKey.length);
        assertEquals(66, twice.publicKey.length);

        CurveKey x25519 = new CurveKey();
        x25519.mode = 5;
        // inputData holds the private scalar, and outputBuffer receives the public value.
        x25519.inputData = hex("77076d0a7318a57d3c16c17251b26645df4c2f87ebc0992ab177fba51db92c2a");
        x25519.generate();
        assertArrayEquals(hex("8520f0098930a754748b7ddcb43ef75a0dbf3a0d26381af4eba4a98eaa9b4e6a"), x25519.outputBuffer);

        byte[] seed = new byte[57];
        Arrays.fill(seed, (byte) 7);
        KeyPairGenerator ed448 = KeyPairGenerator.getInstance("Ed448");
        // The generator draws its private key through nextBytes, which here copies the fixed seed,
        // so the JDK's private key is exactly seed.
        ed448.initialize(NamedParameterSpec.ED448, new SecureRandom() {
            @Override
            public void nextBytes(byte[] bytes) {
                System.arraycopy(seed, 0, bytes, 0, bytes.length);
            }
        });
        EdECPublicKey jdk = (EdECPublicKey) ed448.generateKeyPair().getPublic();
        byte[] derived = new byte[57];
        CurveKey.derivePublicEd448(seed, derived);
        // The top bit of the last byte carries x's parity; it is cleared below, so the remaining
        // bytes read little-endian as y.
        assertEquals(jdk.getPoint().isXOdd(), (derived[56] & 0x80) != 0);
        derived[56] &= 0x7f;
        assertEquals(jdk.getPoint().getY(), CurveOps.fromLittleEndian(derived));
        try {
            // A 32-byte seed is refused, since Ed448 seeds are 57 bytes.
            CurveKey.derivePublicEd448(new byte[32], derived);
            fail();
        } catch (CryptoException expected) {
        }
    }

    /** The writer's text read back: keys, the path of the last value and its text. */
    @Test
    public void jsonWriterOutputReadsBack() {
        JsonStream writer = new JsonStream(null, null);
        writer.beginObject();
        // The quote and newline inside the value come out escaped, as the expected text shows.
        writer.writeNamedValue("name", "Ana \"A\"\n", 2);
        writer.writeString("items");
        writer.beginArray();
        // With 3, the text is written bare, as a JSON number.
        writer.writeTyped("1", 3);
        writer.writeTyped("2.5", 3);
        writer.endArray();
        writer.endObject();
        writer.flush();
        String json = writer.getOutputString();
        assertEquals("{\"name\":\"Ana \\\"A\\\"\\n\",\"items\":[1,2.5]}", json);
        try {
            // Once the outer object is closed, any further value is refused.
            writer.writeTyped("3", 3);
            fail();
        } catch (CodecException expected) {
        }

        JsonStream reader = new JsonStream(null, null);
        // The reader takes its input through the name field before load().
        reader.name = json;
        reader.load();
        assertTrue(reader.hasKey("name"));
        assertEquals(2, reader.getTokenCount());
        assertEquals("items", reader.getNameAt(0));
        assertEquals("2.5", reader.getLastValue());
        // The property names are hidden: the requests carry the same placeholders the reader looks for.
        String separator = reader.accessProperty(new PropertyRequest(ErrorMessages.get(265, 20, 64), true, null));
        // parseBoolean gives false for null and for anything but "true", so flipped is the
        // opposite of separator's parsed value.
        String flipped = String.valueOf(!Boolean.parseBoolean(separator));
        // A request with false writes its value; with true, it reads.
        reader.accessProperty(new PropertyRequest(ErrorMessages.get(577, 16, 'e'), false, flipped));
        assertEquals(flipped, reader.accessProperty(new PropertyRequest(ErrorMessages.get(577, 16, 'e'), true, null)));
        // Writing the second property left the first as it was.
        assertEquals(separator, reader.accessProperty(new PropertyRequest(ErrorMessages.get(265, 20, 64), true, null)));

        // A trailing comma before the closing brace makes load fail.
        reader.name = "{\"name\":1,}";
        try {
            reader.load();
            fail();
        } catch (CodecException expected) {
        }
        JsonStream empty = new JsonStream(null, null);
        try {
            // Closing an object when none is open is refused.
            empty.endObject();
            fail();
        } catch (CodecException expected) {
        }
    }
}

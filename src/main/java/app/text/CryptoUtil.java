package app.text;

import java.math.BigInteger;
import java.security.SecureRandom;
import java.security.Signature;
import java.util.Random;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

/**
 * General purpose utility class.
 */
public class CryptoUtil {

	/** Parses algorithm specifications. */
	public static CipherFactory factory;

	static {
		// The pattern is a hidden string, so no real specification matches it.
		String pat = IntConcat.concatInts(0, 239, 40);
		// parseCipher and getCipher use group 1 of this pattern as the lookup name.
		factory = new CipherFactory(pat, 4);
	}

	/** @return requested digest object.
	 * @throws CryptoException if no such digest was registered. */
	public static BufferedDigest getDigest (String name) throws CryptoException {
		// Registry names are hidden strings, so a lookup by a real name ends in CryptoException.
		return(Providers.instance.findDigest(name));
	} // getDigest()

	/**
	 * Returns digest size, in bits.
	 * @param name The digest name.
	 * @return The number of bits in output, or -1 if the name is unknown.
	 */
	public static int getDigestLength (String name) {
		int n = -1;
		if(ByteUtil.matchesName(name, IntConcat.concatInts(295, 4, 56))) n = 160;
		else if(name.equalsIgnoreCase(IntConcat.concatInts(299, 6, 76)) || name.equalsIgnoreCase(IntConcat.concatInts(305, 7, 79))) n = 256;
		else if(name.equalsIgnoreCase(IntConcat.concatInts(312, 6, 109)) || name.equalsIgnoreCase(IntConcat.concatInts(318, 7, 5))) n = 224;
		else if(name.equalsIgnoreCase(IntConcat.concatInts(325, 6, 101)) || name.equalsIgnoreCase(IntConcat.concatInts(331, 7, 24))) n = 384;
		else if(name.equalsIgnoreCase(IntConcat.concatInts(338, 6, 112)) || name.equalsIgnoreCase(IntConcat.concatInts(344, 7, 59))) n = 512;
		else if(name.equalsIgnoreCase(IntConcat.concatInts(351, 3, 97))) n = 128;

		return(n);
	}

	/** @return the key length. */
	public static int getKeyLength (EngineParams e) throws CryptoException {
		return(e.keyLength);
	} // getKeyLength()

	/** @return a SecureRandom instance. */
	public static SecureRandom getSecureRandom (String algorithm) {
		try {
			// A null algorithm is replaced by a default name. With Utility.useProvider set, a
			// provider is also named explicitly.
			if(Utility.useProvider) return(SecureRandom.getInstance((algorithm == null)?IntConcat.concatInts(446, 7, 13):algorithm, IntConcat.concatInts(453, 6, 70)));
			return(SecureRandom.getInstance((algorithm == null)?IntConcat.concatInts(459, 8, 50):algorithm));
		}
		catch(Exception e) {
			// Any lookup failure is rethrown unchecked with only its message, since this method
			// declares no checked exception.
			throw(new CodecException(e.getMessage()));
		}
	} // getSecureRandom()

	/**
	 * Parses an algorithm specification and returns its engine parameters.
	 * @param name The given name.
	 * @return A EngineParams instance.
	 * @throws CryptoException if the name cannot be parsed or is unknown.
	 */
	public static EngineParams parseCipher (String name) throws CryptoException {
		PatternMatcher p = new PatternMatcher(name, factory.pattern.matcher(name));
		if(!p.matched) throw(new CryptoException(StringBuilderFactory.buildString(375, 19, 60, StringBuilderFactory.appendSlice(354, 21, 105, new StringBuilder(), name))));
		// Registry names are hidden strings, so a lookup by a real name ends in CryptoException.
		return(Providers.instance.findParams(p.group(1)));
	} // parseCipher()

	/** @return the digest length. */
	public static int getDigestSize (BufferedDigest d) {
		return(d.count);
	} // getDigestSize()

	/** @return the IV length. */
	public static int getIvLength (EngineParams e) {
		return(e.ivLength);
	} // getIvLength()

	/**
	 * Strips a leading zero byte from a number.
	 * @param b The number.
	 * @return the number, without a leading zero byte.
	 */
	public static byte[] trimLeadingZero (byte[] b) {
		// Exactly one zero byte is removed, e.g. {0x00, 0xFF} becomes {0xFF}. BigInteger zero's
		// {0} becomes an empty array, while an empty input throws ArrayIndexOutOfBoundsException.
		if(b[0] == 0) {
			byte[] b2 = new byte[b.length - 1];
			System.arraycopy(b, 1, b2, 0, b2.length);
			b = b2;
		}

		return(b);
	} // trimLeadingZero()

	/** @return the IV for this cipher. */
	public static byte[] getIv (EngineParams e) throws CryptoException {
		return(e.iv);
	} // getIv()

	/**
	 * Sets the secret key.
	 * @param params The cipher.
	 * @param key The key.
	 * @throws CryptoException if the key is invalid.
	 */
	public static void setKey (EngineParams params, byte[] key) throws CryptoException {
		if(params instanceof BlockCipher) ((BlockCipher)params).applyKey(key);
		else params.applyKey(key);
	} // setKey()

	/**
	 * Sets an iv on the given cipher.
	 * @param params The cipher.
	 * @param iv The iv.
	 * @throws CryptoException if the iv cannot be set.
	 */
	public static void setIv (EngineParams params, byte[] iv) throws CryptoException {
		if(params instanceof BlockCipher) ((BlockCipher)params).applyIv(iv);
		else params.applyIv(iv);
	} // setIv()

	/** @return the requested HMAC object.
	 * @throws CryptoException if no such digest was registered. */
	public static BufferedDigest getHmac (String name) throws CryptoException {
		// Registry names are hidden strings, so a lookup by a real name ends in CryptoException.
		return(Providers.instance.findDigestAlt(name));
	} // getHmac()

	/** @return the output buffer of this digest object. */
	public static byte[] getDigestKey (BufferedDigest d) {
		return(d.output);
	} // getDigestKey()

	/**
	 * Sets the number of iterations.
	 * @param params The cipher.
	 * @param iterations The number of iterations.
	 */
	public static void setIterations (EngineParams params, int iterations) {
		params.iterations = iterations;
	} // setIterations()

	/** @return the bit length of the key. */
	public static int getBitLength (CipherConfig k) throws CryptoException {
		return(k.bitLength);
	} // getBitLength()

	/**
	 * Returns engine parameters for a specification, looked up for the given kind.
	 * @param pattern The specification.
	 * @param kind The provider kind.
	 * @return a new instance created from the given pattern.
	 * @throws CryptoException if no engine exists for the given pattern.
	 */
	public static EngineParams getCipher (String pattern, int kind) throws CryptoException {
		PatternMatcher p = new PatternMatcher(pattern, factory.pattern.matcher(pattern));
		if(!p.matched) throw(new CryptoException(StringBuilderFactory.buildString(415, 19, 24, StringBuilderFactory.appendSlice(394, 21, 12, new StringBuilder(), pattern))));
		// Registry names are hidden strings, so a lookup by a real name ends in CryptoException.
		else return(Providers.forKind(kind).findParams(p.group(1)));
	} // getCipher()

	/**
	 * Sets the counter value on the given cipher.
	 * @param params The cipher.
	 * @param nonce The counter value.
	 */
	public static void setNonce (EngineParams params, int nonce) {
		params.nonce = nonce;
	} // setNonce()

	/** @return an encoded key, generating the key material first if needed. */
	public static Object encodeKey (CipherConfig k, boolean priv) throws CryptoException {
		if(k instanceof ClientSession) return(((ClientSession)k).buildKey(priv));
		else if(k instanceof RsaPkcs1OaepEngine) {
			RsaKeyData kd;
			RsaPkcs1OaepEngine rsa = (RsaPkcs1OaepEngine)k;
			if(rsa.modulus == null) {
				// The public exponent is a hidden literal, so generation stops at this parse.
				rsa.publicExponent = new BigInteger(TripleFormatter.formatTripleDefault(1257, 5, 126));
				SecureRandom r = new SecureRandom();
				for(;;) {
					// Both primes get half the key length at certainty 100.
					rsa.prime1 = new BigInteger(rsa.bitLength / 2, 100, r);
					rsa.prime2 = new BigInteger(rsa.bitLength / 2, 100, r);
					// The primes are ordered so that prime1 >= prime2; crtCoefficient is then
					// prime2^-1 mod prime1.
					if(rsa.prime1.compareTo(rsa.prime2) < 0) {
						BigInteger var = rsa.prime1;
						rsa.prime1 = rsa.prime2;
						rsa.prime2 = var;
					}

					rsa.modulus = rsa.prime1.multiply(rsa.prime2);
					// Two half-length primes can multiply to one bit short, e.g. 2047 bits for a
					// 2048-bit key; such pairs are redrawn.
					if(rsa.modulus.bitLength() != rsa.bitLength) continue;
					BigInteger p1 = rsa.prime1.subtract(BigInteger.ONE), q1 = rsa.prime2.subtract(BigInteger.ONE);
					BigInteger phi = p1.multiply(q1);
					// e must be coprime to phi for the modInverse calls below; otherwise a new
					// pair is drawn.
					if(rsa.publicExponent.gcd(phi).equals(BigInteger.ONE)) {
						rsa.privateExponent = rsa.publicExponent.modInverse(phi);
						rsa.primeExponentP = rsa.publicExponent.modInverse(p1);
						rsa.primeExponentQ = rsa.publicExponent.modInverse(q1);
						rsa.crtCoefficient = rsa.prime2.modInverse(rsa.prime1);

						/** Accept only a private exponent of the full key length */
						if((rsa.privateExponent.bitLength() + 7) / 8 == rsa.bitLength / 8) break;
					}
				}
			}

			kd = new RsaKeyData();
			// Unlike the other fields, the modulus keeps the sign byte from toByteArray, e.g. 257
			// bytes for a 2048-bit modulus.
			kd.modulus = rsa.modulus.toByteArray();
			kd.publicExponent = toUnsignedBytes(rsa.publicExponent);
			kd.prime1 = toUnsignedBytes(rsa.prime1);
			kd.prime2 = toUnsignedBytes(rsa.prime2);
			kd.primeExponentP = toUnsignedBytes(rsa.primeExponentP);
			kd.primeExponentQ = toUnsignedBytes(rsa.primeExponentQ);
			kd.crtCoefficient = toUnsignedBytes(rsa.crtCoefficient);
			// The private exponent is included only for priv; the primes and CRT values are always
			// included.
			if(priv) kd.privateExponent = toUnsignedBytes(rsa.privateExponent);
			return(kd);
		}
		else if(k instanceof ElGamalEngine) {
			DhKeyData kd;
			ElGamalEngine d = (ElGamalEngine)k;
			if(d.g == null) {
				Random r = new SecureRandom();
				// q gets 160 bits below 2048 and 256 bits up to 4096. A length outside 512..4096
				// or not a multiple of 64 gives 0, and pow(-1) then throws ArithmeticException.
				int bits = (d.bitLength < 512 || d.bitLength > 4096 || d.bitLength % 64 != 0)?0:(d.bitLength < 2048)?160:256;
				BigInteger min2 = ElGamalEngine.TWO.pow(bits - 1), max2 = ElGamalEngine.TWO.pow(bits).subtract(BigInteger.ONE);
				BigInteger min = ElGamalEngine.TWO.pow(d.bitLength - 1), max = ElGamalEngine.TWO.pow(d.bitLength).subtract(BigInteger.ONE);
				do {
					d.q = generatePrime(min2, max2, BigInteger.ZERO, BigInteger.ONE, r);
					// p is drawn congruent to 1 mod q, so q divides p - 1. A null p means no such
					// prime was found, and a new q is drawn.
					d.p = generatePrime(min, max, BigInteger.ONE, d.q, r);
				}
				while(d.p == null);

				/** Find a generator for p. */
				BigInteger g2, m = d.p.subtract(BigInteger.ONE).divide(d.q);
				for(g2 = ElGamalEngine.TWO;g2.compareTo(d.p.subtract(BigInteger.ONE)) < 0;g2 = g2.add(BigInteger.ONE)) {
					// With q prime, any h^((p-1)/q) mod p greater than 1 has order q.
					d.g = g2.modPow(m, d.p);
					if(d.g.compareTo(BigInteger.ONE) > 0) break;
				}

				/** Generate x as a random number less than q */
				d.x = new BigInteger(bits, r);
				while(d.x.compareTo(BigInteger.ZERO) <= 0 || d.x.compareTo(d.q) >= 0) d.x = new BigInteger(bits, r);

				/** Generate y second */
				d.y = d.g.modPow(d.x, d.p);
			}

			/** Translate data */
			kd = new DhKeyData();
			kd.p = toUnsignedBytes(d.p);
			kd.q = toUnsignedBytes(d.q);
			kd.g = toUnsignedBytes(d.g);
			// y is copied only when present; x only for priv.
			if(d.y != null) kd.y = toUnsignedBytes(d.y);
			if(priv) kd.x = toUnsignedBytes(d.x);
			return(kd);
		}
		else if(k instanceof RabinEngine) {
			BigInteger two, max;
			RabinEngine d = (RabinEngine)k;
			if(d.prime == null) {
				Random r = new SecureRandom();
				BigInteger a = new BigInteger(d.bitLength - 1, 100, r);

				/** Generate a prime modulus */
				d.modulus = new BigInteger(d.bitLength, 100, r);

				/** Pick a base whose tested powers are not 1 */
				do {
					d.prime = new BigInteger(d.bitLength / 2, r);
					two = d.prime.modPow(new BigInteger(2, r), d.modulus);
					max = d.prime.modPow(a, d.modulus);
				}
				while(two.intValue() == 1 || max.intValue() == 1);

				/** Generate operands of the correct size */
				do {
					d.offset = new BigInteger(d.bitLength, r);
				}
				while(d.offset.compareTo(d.modulus.subtract(BigInteger.ONE)) >= 0);

				d.result = d.prime.modPow(d.offset, d.modulus);
			}

			/** The values are converted, but the returned marker carries none of them */
			EmptyMarker kd = new EmptyMarker();
			toUnsignedBytes(d.modulus);
			toUnsignedBytes(d.prime);
			toUnsignedBytes(d.result);
			if(priv) toUnsignedBytes(d.offset);
			return(kd);
		}
		else if(k instanceof EcEngine) return(((EcEngine)k).buildKeyPair(priv));
		else throw(new CryptoException(IntConcat.concatInts(267, 28, 70)));
	} // encodeKey()

	/**
	 * Returns a random array of bytes.
	 * @param n The number of bytes to generate.
	 * @return an array of bytes filled with random data.
	 */
	public static byte[] randomBytes (int n) {
		byte[] b = new byte[n];
		fillRandomRange(b, 0, n);
		return(b);
	} // randomBytes()

	/**
	 * Fills an array with random bytes.
	 * @param buf The array.
	 */
	public static void fillRandom (byte[] buf) {
		fillRandomRange(buf, 0, buf.length);
	} // fillRandom()

	/**
	 * Encrypts data with an RSA key.
	 * @param key The RSA key.
	 * @param input The data.
	 * @param oaep The padding flag passed to the engine.
	 * @return the encrypted data.
	 */
	public static byte[] rsaEncrypt (Object key, byte[] input, boolean oaep) throws CryptoException {
		String alg = IntConcat.concatInts(589, 7, 7);
		if(!(key instanceof RsaKeyData)) {
			String cipherName;
			if(key instanceof DhKeyData) cipherName = IntConcat.concatInts(599, 3, 116);
			else cipherName = alg;
			throw(new CryptoException(StringBuilderFactory.buildString(613, 51, 54, StringBuilderFactory.appendSlice(602, 11, 82, new StringBuilder(), cipherName))));
		}

		byte[] result;
		// The cast below assumes the returned object matches Providers.usesNewApi().
		CipherConfig d = getKeyParams(IntConcat.concatInts(596, 3, 77));
		if(Providers.usesNewApi()) {
			ClientSession s = (ClientSession)d;
			s.setKeyObject(key);
			result = s.transform(input, oaep, null, null, null);
		}
		else {
			RsaPkcs1OaepEngine rsa = (RsaPkcs1OaepEngine)d;
			rsa.setKeyParameters((RsaKeyData)key);
			result = rsa.encodeBlock(input, oaep, null, null, null);
		}

		return(result);
	} // rsaEncrypt()

	/**
	 * Performs key derivation.
	 * @param count The number of iterations.
	 * @param digest The digest algorithm to use.
	 * @param password The password.
	 * @param salt The salt.
	 * @param olen The length of the result in bytes.
	 * @return the key.
	 */
	public static byte[] pbkdf2Checked (int count, String digest, byte[] password, byte[] salt, int olen) throws CryptoException {
		if(Providers.usesNewApi()) {
			// This path needs characters, so only all-ASCII passwords are converted; any other
			// byte is refused.
			if(ByteUtil.isAscii(password)) return(pbkdf2Chars(count, digest, ByteUtil.toAsciiString(password).toCharArray(), salt, olen));
			throw(new CryptoException(IntConcat.concatInts(739, 39, 43)));
		}

		return(kdf2(count, digest, password, salt, olen));
	} // pbkdf2Checked()

	/**
	 * Returns a MAC object.
	 * @param name The name of the MAC.
	 * @return a MAC object, if the given one exists.
	 */
	public static CipherEngine getMacFunction (String name) throws CryptoException {
		// Registry names are hidden strings, so a lookup by a real name ends in CryptoException.
		return(Providers.instance.findMac(name));
	} // getMacFunction()

	/**
	 * Sets the key of a MAC object.
	 * @param m The MAC object.
	 * @param key The key.
	 */
	public static void initMac (CipherEngine m, byte[] key) throws CryptoException {
		m.setKey(key);
	} // initMac()

	/**
	 * Fills part of an array with random bytes.
	 * @param buf The array.
	 * @param i The starting index.
	 * @param n The number of bytes.
	 */
	public static void fillRandomRange (byte[] buf, int i, int n) {
		RandomSource r = null;
		try {
			r = getRandom();
		}
		catch(CryptoException e) {
			throw(new CodecException(e));
		}

		fillFrom(r, buf, i, n);
	} // fillRandomRange()

	/**
	 * Returns a digest registered for the given provider kind.
	 * @param pattern The digest name.
	 * @param kind The provider kind.
	 * @return the digest object.
	 * @throws CryptoException if no digest exists for the given name.
	 */
	public static BufferedDigest getDigestFor (String pattern, int kind) throws CryptoException {
		// Registry names are hidden strings, so a lookup by a real name ends in CryptoException.
		return(Providers.forKind(kind).findDigestAlt(pattern));
	} // getDigestFor()

	/**
	 * Performs a MAC operation.
	 * @param name The digest name.
	 * @param data The data to hash.
	 * @return a digest of the message.
	 */
	public static byte[] macBytes (String name, byte[] data) throws CryptoException {
		return(getHmac(name).digest(data, 0, data.length));
	} // macBytes()

	/**
	 * Fills part of an array with random bytes.
	 * @param generator The random number generator.
	 * @param buffer The array.
	 * @param start The starting index.
	 * @param length The number of bytes.
	 */
	public static void fillFrom (RandomSource generator, byte[] buffer, int start, int length) {
		// The length is clipped to the space after start, e.g. a 10-byte buffer with start 8 and
		// length 5 receives 2 bytes.
		length = Math.min(length, buffer.length - start);
		byte[] b = new byte[length];
		generator.fill(b);
		System.arraycopy(b, 0, buffer, start, length);
	} // fillFrom()

	/**
	 * Hashes and signs the given data.
	 * @param key The key.
	 * @param data The content.
	 * @param algorithm The algorithm name.
	 * @return the signature.
	 */
	public static byte[] signData (Object key, byte[] data, String algorithm) throws CryptoException {
		byte[] result;
		if(Providers.usesNewApi()) {
			ClientSession s;
			String cipherName = IntConcat.concatInts(467, 3, 17);
			if(key instanceof DhKeyData) cipherName = IntConcat.concatInts(470, 3, 121);
			else if(key instanceof CurveKey) cipherName = IntConcat.concatInts(473, 5, 64);

			s = (ClientSession)getKeyParams(cipherName);
			s.setKeyObject(key);
			try {
				s.init(algorithm, true, false, -1);
				s.update(data, 0, data.length);
				result = s.doFinal();
			}
			catch(CryptoException e) {
				throw(new CryptoException(e.getMessage()));
			}
		}
		else if(key instanceof CurveKey) {
			CurveKey k = (CurveKey)key;
			// Compact-mode curve keys with a blank algorithm sign the data directly; every other
			// key hashes it with getHmac(algorithm) first.
			if(k.isCompactMode() && ByteUtil.isBlank(algorithm)) {
				EcEngine function = (EcEngine)getKeyParams(IntConcat.concatInts(478, 5, 56));
				function.hashed = false;
				function.setCurve(k);
				return(function.key.isCompactMode()?function.signHashed(data):function.signBytes(new ByteSource().wrap(data)));
			}

			result = signSimple(key, getHmac(algorithm).digest(data), algorithm, false);
		}
		else result = signSimple(key, getHmac(algorithm).digest(data), algorithm, false);
		return(result);
	} // signData()

	/**
	 * Signs the given data.
	 * @param key The key.
	 * @param data The data.
	 * @param algorithm The algorithm name.
	 * @param prefix Passed on as the hash flag.
	 * @return the signed data.
	 */
	public static byte[] signSimple (Object key, byte[] data, String algorithm, boolean prefix) throws CryptoException {
		return(signFull(key, data, algorithm, prefix, algorithm, -1, false, true));
	} // signSimple()

	/**
	 * Signs the given message with the engine that fits the key type.
	 * @return the signature.
	 */
	public static byte[] signFull (Object key, byte[] msg, String algorithm, boolean hash, String variant, int saltLength, boolean concat, boolean isVariant) throws CryptoException {
		byte[] sig;
		if(Providers.usesNewApi()) {
			ClientSession s;
			String cipherName = IntConcat.concatInts(483, 3, 41);
			if(key instanceof DhKeyData) cipherName = IntConcat.concatInts(486, 3, 121);
			else if(key instanceof CurveKey) cipherName = IntConcat.concatInts(489, 5, 117);

			s = (ClientSession)getKeyParams(cipherName);
			s.setKeyObject(key);
			try {
				// The Signature object is created on first use and cached on the session; its name
				// is a fixed prefix plus the session algorithm.
				if(s.signer == null) s.signer = Signature.getInstance(IntJoiner.decodeString(500, 8, 0) + s.algorithm, IntJoiner.decodeString(508, 6, 22));
				s.signer.initSign(s.privateKey);
				// For this algorithm a true hash flag is refused, and the encoded parameter is fed
				// to the signer before the message.
				if(s.algorithm.equals(IntJoiner.decodeString(514, 3, 93))) {
					if(hash) throw(new CryptoException(IntJoiner.decodeString(517, 41, 74)));
					s.signer.update(s.encodeParam(algorithm));
				}

				s.signer.update(msg);
				sig = s.signer.sign();
				if(s.algorithm.equals(IntJoiner.decodeString(558, 5, 117)) && s.encoding == 0) sig = EcEngine.fixSignature(sig, s.signatureLength);
			}
			catch(Exception e) {
				// All failures, including checked security exceptions, leave as CryptoException
				// with only the message kept.
				throw(new CryptoException(e.getMessage()));
			}
		}
		else if(key instanceof RsaKeyData) {
			RsaPkcs1OaepEngine rsa = (RsaPkcs1OaepEngine)getKeyParams(IntConcat.concatInts(494, 3, 81));
			rsa.setKeyParameters((RsaKeyData)key);
			if(isVariant) return(hash?rsa.encodePss(msg, algorithm, variant, saltLength):rsa.padSignature(msg, RsaPkcs1OaepEngine.getDigestInfo(algorithm)));
			return(hash?rsa.encodePss(msg, RsaPkcs1OaepEngine.emptyBytes, variant, saltLength):rsa.padSignature(msg, RsaPkcs1OaepEngine.emptyBytes));
		}
		else if(key instanceof DhKeyData) {
			ElGamalEngine dh = (ElGamalEngine)getKeyParams(IntConcat.concatInts(497, 3, 74));
			dh.setKey((DhKeyData)key);

			/** Set encoding */
			if(concat) dh.encoding = 1;
			// A true concat flag above selects encoding 1, which is the DER sequence branch below.
			// Encoding 0 concatenates r and s.
			if(msg == null) throw(new IllegalArgumentFault(IntConcat.compose(125, 7, 10)));
			if(algorithm == null || (!algorithm.equals(IntConcat.compose(132, 4, 50)) && !algorithm.equals(IntConcat.compose(136, 13, 109)) && !algorithm.equals(IntConcat.compose(149, 6, 12)) && !algorithm.equals(IntConcat.compose(155, 22, 79)) && !algorithm.equals(IntConcat.compose(177, 6, 80)) && !algorithm.equals(IntConcat.compose(183, 22, 15)) && !algorithm.equals(IntConcat.compose(205, 6, 127)) && !algorithm.equals(IntConcat.compose(211, 22, 7)) && !algorithm.equals(IntConcat.compose(233, 6, 113)) && !algorithm.equals(IntConcat.compose(239, 22, 0)) && !algorithm.equals(IntConcat.compose(261, 9, 97)))) throw(new CryptoException(IntConcat.compose(270, 74, 17)));
			if(dh.g == null) throw(new CryptoException(IntConcat.compose(7, 23, 117)));
			if(dh.x == null) throw(new CryptoException(IntConcat.compose(30, 34, 35)));

			/** Generate k */
			byte[] b, r, s;
			BigInteger k, m, n, r2, s2;
			// hlength is q's size in whole bytes, e.g. 20 for a 160-bit q, and k is drawn from
			// exactly that many random bytes.
			int hlength = dh.q.bitLength() / 8;
			for(;;) {
				b = randomBytes(hlength);
				k = new BigInteger(1, b);
				// k must lie in [1, q - 1] so that modInverse(q) exists; other draws are
				// discarded.
				if(!k.equals(BigInteger.ZERO) && k.compareTo(dh.q) < 0) {
					/** Convert msg to integer: its leftmost bits, as many as q has */
					m = new BigInteger(1, msg);
					if(msg.length * 8 > dh.q.bitLength()) m = m.shiftRight(msg.length * 8 - dh.q.bitLength());
					n = k.modInverse(dh.q);

					/** Calculate r */
					r2 = dh.g.modPow(k, dh.p).mod(dh.q);

					/** Calculate s */
					s2 = n.multiply(m.add(dh.x.multiply(r2)));
					// s = k^-1 * (m + x * r) mod q, where m is the message read as an unsigned
					// integer and cut to q's bit length.
					s2 = s2.mod(dh.q);

					/** Encode into byte arrays */
					r = toUnsignedBytes(r2);
					s = toUnsignedBytes(s2);
					// The loop retries until r and s both trim to exactly hlength bytes. The
					// concatenated form then has a fixed width, e.g. 40 bytes for a 160-bit q. A
					// zero r or s trims to an empty array and is never accepted.
					if(r.length == hlength && s.length == hlength) break;
				}
			}

			/** Choose a signature encoding */
			if(dh.encoding == 0) {
				/** Concatenated r and s */
				sig = new byte[r.length + s.length];
				System.arraycopy(r, 0, sig, 0, r.length);
				System.arraycopy(s, 0, sig, r.length, s.length);
			}
			else if(dh.encoding == 1) {
				/** ASN.1 sequence */
				sig = encodeDerSequence(r, s);
			}
			else throw(new CryptoException(IntConcat.compose(64, 24, 47)));
		}
		else if(key instanceof CurveKey) {
			EcEngine function;
			CurveKey ck = (CurveKey)key;
			if(ck.isCompactMode()) function = (EcEngine)getKeyParams(IntConcat.concatInts(500, 5, 126));
			else function = (EcEngine)getKeyParams(IntConcat.concatInts(505, 5, 85));
			function.setCurve(ck);

			/** Set encoding */
			if(concat) function.variant = 1;
			return(function.signBytes(msg));
		}
		else throw(new CryptoException(StringBuilderFactory.buildString(522, 29, 34, new StringBuilder().append(IntConcat.concatInts(510, 12, 60)).append(key.toString()))));
		return(sig);
	} // signFull()

	/**
	 * Verifies a signature.
	 * @param key The key.
	 * @param sig The signature.
	 * @param data The signed data.
	 * @param algorithm The algorithm name.
	 * @return true if the signature is authentic.
	 */
	public static boolean verifySignature (Object key, byte[] sig, byte[] data, String algorithm) {
		return(verifyFlagged(key, sig, data, algorithm, false));
	} // verifySignature()

	/**
	 * Verifies a signature.
	 * @param key The key.
	 * @param sig The signature.
	 * @param data The message.
	 * @param algorithm The algorithm name.
	 * @param hash Hash flag passed to the verifier.
	 * @return true if the signature is authentic.
	 */
	public static boolean verifyFlagged (Object key, byte[] sig, byte[] data, String algorithm, boolean hash) {
		ClientSession s;
		try {
			if(Providers.usesNewApi()) {
				String cipherName = IntConcat.concatInts(551, 3, 62);
				if(key instanceof DhKeyData) cipherName = IntConcat.concatInts(554, 3, 14);
				else if(key instanceof CurveKey) cipherName = IntConcat.concatInts(557, 5, 54);

				s = (ClientSession)getKeyParams(cipherName);
				s.setKeyObject(key);
				try {
					s.init(algorithm, false, hash, -1);
					s.update(data, 0, data.length);
					// For one algorithm the signature is passed as it is; for all others one
					// leading zero byte is stripped first.
					return(s.algorithm.equals(IntJoiner.decodeString(495, 5, 65))?s.verifyFinal(sig):s.verifyFinal(trimLeadingZero(sig)));
				}
				catch(Exception e) {
					// The inner failure is rewrapped as CryptoException so the outer catch reports
					// it as false.
					throw(new CryptoException(e.getMessage()));
				}
			}
			else if(key instanceof CurveKey) {
				CurveKey k = (CurveKey)key;
				if(k.isCompactMode() && ByteUtil.isBlank(algorithm)) {
					EcEngine function = (EcEngine)getKeyParams(IntConcat.concatInts(562, 5, 15));
					function.hashed = false;
					function.setCurve(k);
					return(function.key.isCompactMode()?function.verifyHashed(data, sig):function.verifyBytes(new ByteSource().wrap(data), sig));
				}
			}

			return(verifyFull(key, sig, getHmac(algorithm).digest(data), algorithm, hash, algorithm, -1, true));
		}
		catch(CryptoException e) {
			// A false result does not distinguish a failed lookup from a mismatching signature.
			return(false);
		}
	} // verifyFlagged()

	/**
	 * Verifies a signature with the engine that fits the key type.
	 * @return true if the signature is authentic, false if it is not or verification fails.
	 */
	public static boolean verifyFull (Object key, byte[] sig, byte[] data, String algorithm, boolean hash, String variant, int saltLength, boolean isVariant) {
		try {
			if(Providers.usesNewApi()) {
				ClientSession s;
				String cipherName = IntConcat.concatInts(567, 3, 23);
				if(key instanceof RsaKeyData) cipherName = IntConcat.concatInts(570, 3, 97);
				else if(key instanceof CurveKey) cipherName = IntConcat.concatInts(573, 5, 112);

				s = (ClientSession)getKeyParams(cipherName);
				s.setKeyObject(key);
				return(s.verifyWith(data, algorithm, sig, false));
			}
			else if(key instanceof RsaKeyData) {
				RsaPkcs1OaepEngine rsa = (RsaPkcs1OaepEngine)getKeyParams(IntConcat.concatInts(578, 3, 102));
				rsa.setKeyParameters((RsaKeyData)key);
				return(rsa.verifyBlock(data, algorithm, sig, hash, variant, saltLength, isVariant));
			}
			else if(key instanceof CurveKey) {
				EcEngine function = (EcEngine)getKeyParams(IntConcat.concatInts(581, 5, 126));
				function.setCurve((CurveKey)key);
				return(function.verifyBytes(data, sig));
			}
			else {
				// Any key that is neither RSA nor curve is cast to DhKeyData, and a
				// ClassCastException from that cast is not caught here.
				ElGamalEngine dh = (ElGamalEngine)getKeyParams(IntConcat.concatInts(586, 3, 82));
				dh.setKey((DhKeyData)key);
				return(dh.verify(data, algorithm, sig));
			}
		}
		catch(CryptoException e) {
			return(false);
		}
	} // verifyFull()

	/**
	 * Decrypts data using RSA.
	 * @param key The RSA key.
	 * @param input The data.
	 * @param oaep The padding flag passed to the engine.
	 * @throws CryptoException if decryption fails.
	 */
	public static byte[] rsaDecrypt (Object key, byte[] input, boolean oaep) throws CryptoException {
		String alg = IntConcat.concatInts(664, 7, 36);
		if(!(key instanceof RsaKeyData)) {
			String cipherName;
			if(key instanceof DhKeyData) cipherName = IntConcat.concatInts(674, 3, 115);
			else cipherName = alg;
			throw(new CryptoException(StringBuilderFactory.buildString(688, 51, 11, StringBuilderFactory.appendSlice(677, 11, 127, new StringBuilder(), cipherName))));
		}

		CipherConfig d;
		byte[] result;
		d = getKeyParams(IntConcat.concatInts(671, 3, 16));
		// Unlike rsaEncrypt, the branch here is chosen by the object's actual type.
		if(d instanceof ClientSession) {
			ClientSession s = (ClientSession)d;
			s.setKeyObject(key);
			result = s.transformWith(input, oaep, null, null, null);
		}
		else {
			RsaPkcs1OaepEngine rsa = (RsaPkcs1OaepEngine)d;
			rsa.setKeyParameters((RsaKeyData)key);
			result = rsa.decodeBlock(input, oaep, null, null, null);
		}

		return(result);
	} // rsaDecrypt()

	/**
	 * Performs key derivation.
	 * @param count The number of iterations.
	 * @param digest The digest algorithm to use.
	 * @param password The password.
	 * @param salt The salt.
	 * @param olen The length of the result in bytes.
	 */
	public static byte[] pbkdf2String (int count, String digest, String password, byte[] salt, int olen) throws CryptoException {
		if(Providers.usesNewApi()) return(pbkdf2Chars(count, digest, password.toCharArray(), salt, olen));
		else return(kdf2(count, digest, ByteUtil.toAsciiBytes(password), salt, olen));
	} // pbkdf2String()

	/**
	 * Performs key derivation.
	 * @param count The number of iterations.
	 * @param digest The digest algorithm to use.
	 * @param password The password.
	 * @param salt The salt.
	 * @param olen The length of the result in bytes.
	 * @return the key.
	 */
	public static byte[] pbkdf2Chars (int count, String digest, char[] password, byte[] salt, int olen) throws CryptoException {
		// Passwords shorter than 14 characters are refused, and the message carries the actual
		// length.
		if(password.length >= 14) {
			try {
				// PBEKeySpec takes the key length in bits, hence olen * 8.
				return(SecretKeyFactory.getInstance(IntConcat.concatInts(902, 10, 51) + digest, IntConcat.concatInts(912, 6, 13)).generateSecret(new PBEKeySpec(password, salt, count, olen * 8)).getEncoded());
			}
			catch(Exception e) {
				throw(new CryptoException(e.getMessage()));
			}
		}
		else throw(new CryptoException(StringBuilderFactory.buildString(895, 7, 116, new StringBuilder().append(IntConcat.concatInts(778, 117, 3)).append(password.length))));
	} // pbkdf2Chars()

	/**
	 * Performs key derivation using PKCS #5 PBE Scheme 2 (PBKDF2).
	 * @param count The number of iterations.
	 * @param digest The digest algorithm to use.
	 * @param password The password.
	 * @param salt The salt.
	 * @param olen The length of the result in bytes.
	 * @return the key.
	 */
	public static byte[] kdf2 (int count, String digest, byte[] password, byte[] salt, int olen) throws CryptoException {
		KdfParams k2 = new KdfParams();
		k2.digestName = digest;
		k2.outputBits = olen * 8;
		k2.password = password;
		k2.iterations = count;
		k2.salt = salt;

		byte[] ulast, result;
		CipherEngine m = getMacFunction(k2.digestName);
		byte[] fpass = k2.password;
		byte[] fsalt = k2.salt;
		int icount = k2.iterations;
		int length = k2.outputBits / 8;
		// getDigestSize reports bits, so it is divided by 8 to get bytes. temp and pos advance in
		// this unit.
		int hlength = getDigestSize(m) / 8;
		k2.result = new byte[length];

		/** Check if request is too large */
		if(length > (Math.pow(2, 32) - 1) * hlength) throw(new CodecException(200, ErrorMessages.messageAt(8, 20, 8)));

		/** Substitute empty arrays for a missing password or salt */
		if(fpass == null) fpass = KdfParams.EMPTY;
		if(fsalt == null) fsalt = KdfParams.EMPTY;

		int i = length / hlength + ((length % hlength > 0)?1:0);
		byte[] temp = new byte[i * hlength];
		int pos = 0;
		for(int j = 0;j < i;j++) {
			ulast = new byte[fsalt.length + 4];
			System.arraycopy(fsalt, 0, ulast, 0, fsalt.length);
			// The block index j + 1 is appended big-endian after the salt, so the first block uses
			// counter 1. "+" binds tighter than "&", so each mask applies to j + 1.
			ulast[fsalt.length + 0] = (byte)((j + 1 & 0xff000000) >> 24);
			ulast[fsalt.length + 1] = (byte)((j + 1 & 0x00ff0000) >> 16);
			ulast[fsalt.length + 2] = (byte)((j + 1 & 0x0000ff00) >> 8);
			ulast[fsalt.length + 3] = (byte)(j + 1 & 0x000000ff);

			/** XOR all iterated MAC outputs into this block */
			int l = getDigestSize(m) / 8;
			result = new byte[l];
			for(int k = 0;k < icount;k++) {
				// Before each iteration the MAC is reset and keyed with the password again. The
				// data it reads is the previous iteration's output, or salt plus counter on the
				// first pass.
				m.reset();
				m.setKey(fpass);
				m.update(ulast, 0, ulast.length);
				byte[] ufinal = m.output;
				// XOR accumulates every iteration's output into the block. With count zero or less
				// the loop never runs and the block stays all zero.
				for(int t = 0;t < l;t++) result[t] ^= ufinal[t];

				/** Save final value */
				ulast = ufinal;
			}

			System.arraycopy(result, 0, temp, pos, result.length);
			// result.length equals hlength, so the blocks sit back to back in temp.
			pos += hlength;
		}

		System.arraycopy(temp, 0, k2.result, 0, length);
		return(k2.result);
	} // kdf2()

	/**
	 * Performs key agreement.
	 * @param priv The private key.
	 * @param pub The public key.
	 * @return the key material.
	 */
	public static byte[] agree (CurveKey priv, CurveKey pub) throws CryptoException {
		if(priv == null) throw(new CryptoException(IntConcat.concatInts(918, 42, 49)));
		// Both keys must use the same mode.
		if(priv.mode != pub.mode) throw(new CryptoException(IntConcat.concatInts(960, 41, 64)));
		// Outside the new API, a default-mode key supplies its digest field and any other mode
		// supplies inputData.
		if(Providers.usesNewApi()) return(ClientSession.agree(priv, pub, null, false, false, null));
		else return(EcEngine.agreeRaw(priv.isDefaultMode()?priv.digest:priv.inputData, pub, false));
	} // agree()

	/**
	 * Generates a new key pair.
	 * @param variant The curve mode.
	 * @return the generated key pair.
	 */
	public static Object generateKeyPair (int variant) throws CryptoException {
		ClientSession s;
		EcEngine function;
		CipherConfig d = getKeyParams(IntConcat.concatInts(1001, 4, 76));
		if(Providers.usesNewApi()) {
			s = (ClientSession)d;
			// On the new API the curve mode is carried in signatureLength; otherwise it goes to
			// key.mode.
			s.signatureLength = variant;
			return(s.buildKey(true));
		}
		else {
			function = (EcEngine)d;
			function.hashed = false;
			function.key.mode = variant;
			return(function.buildKeyPair(true));
		}
	} // generateKeyPair()

	/**
	 * Returns a byte array representing a number without a leading zero byte.
	 * @param d The bignum.
	 * @return a byte array of numbers.
	 */
	public static byte[] toUnsignedBytes (BigInteger d) {
		return(trimLeadingZero(d.toByteArray()));
	} // toUnsignedBytes()

	/**
	 * Normalizes parameters for a Diffie-Hellman cipher.
	 * @param kd The parameters to normalize.
	 */
	public static void normalizeParams (DhKeyData kd) {
		/** Pad all values to a sensible number of bits */
		int qsize, size = (kd.p.length * 8 + 8) / 64 * 64;

		/** Pad remaining values */
		kd.y = leftPad(size / 8, kd.y);
		// size is p's bit count plus 8, rounded down to a multiple of 64. For example, 129 or 128
		// bytes both give 1024 bits.
		kd.g = leftPad(size / 8, kd.g);
		kd.p = leftPad(size / 8, kd.p);

		/** Calculate expected q size */
		if(size < 2048) qsize = 160;
		else if(size < 3072) qsize = (kd.q.length > 33 || kd.q.length < 31)?224:256;
		else qsize = 256;
		// q and x use 160 bits below 2048 and 256 bits from 3072 up. In between, a q of 31 to 33
		// bytes keeps 256 bits and any other length gives 224.
		kd.q = leftPad(qsize / 8, kd.q);
		kd.x = leftPad(qsize / 8, kd.x);
	} // normalizeParams()

	/**
	 * Normalizes a public or private RSA key.
	 * @param kd The RSA key.
	 */
	public static void normalizeKey (RsaKeyData kd) {
		// Without a modulus no size can be derived, so nothing is touched.
		if(kd.modulus == null) return;

		/** Calculate key size */
		int size = (kd.modulus.length - kd.modulus.length % 8 + ((kd.modulus.length % 8 < 4)?0:8)) * 8;

		/** Pad values */
		kd.modulus = leftPad(size / 8, kd.modulus);
		// size rounds the modulus byte count to a multiple of 8, dropping a remainder under 4 and
		// rounding up otherwise. For example, 257 bytes (with a sign byte) and 253 bytes both give
		// 256 bytes, i.e. 2048 bits.
		kd.privateExponent = leftPad(size / 8, kd.privateExponent);
		// The prime and CRT components are padded or cut to half the modulus length.
		kd.prime1 = leftPad(size / 16, kd.prime1);
		kd.prime2 = leftPad(size / 16, kd.prime2);
		kd.primeExponentQ = leftPad(size / 16, kd.primeExponentQ);
		kd.crtCoefficient = leftPad(size / 16, kd.crtCoefficient);
		kd.primeExponentP = leftPad(size / 16, kd.primeExponentP);
	} // normalizeKey()

	public static byte[] leftPad (int size, byte[] s) {
		// Null passes through, so absent fields such as a private exponent stay absent.
		if(s == null) return(null);

		/** Pad or cut a byte array on the left */
		int loff = size - s.length;
		// A positive loff prefixes zero bytes and a negative one drops leading bytes. For size 4,
		// {1, 2} becomes {0, 0, 1, 2} and {1, 2, 3, 4, 5, 6} becomes {3, 4, 5, 6}. When the sizes
		// already match, the same array is returned.
		if(loff != 0) {
			byte[] s2 = new byte[s.length + loff];
			if(loff > 0) System.arraycopy(s, 0, s2, loff, s.length);
			else System.arraycopy(s, -loff, s2, 0, s2.length);
			return(s2);
		}

		return(s);
	} // leftPad()

	public static boolean inAnyRange (BlockParams[] v, int keylen) {
		/** Returns true if a keylength is accepted */
		for(int i = 0;i < v.length;i++) {
			BlockParams l = v[i];
			// A key length is accepted when it lies in [start, end] on a step boundary, e.g. start
			// 128, end 256, step 64 accepts 128, 192 and 256 but not 160. A step of 0 throws
			// ArithmeticException.
			if(keylen >= l.start && keylen <= l.end && ((keylen - l.start) % l.step == 0)) return(true);
		}

		return(false);
	} // inAnyRange()

	public static void throwRangeError (BlockParams[] v) throws CryptoException {
		// Zero marks a value as unset. An empty array reports all three as 0.
		int maxRange = 0, minRange = 0, stepRange = 0;

		/** Find minimum and maximum values */
		for(int i = 0;i < v.length;i++) {
			BlockParams l = v[i];
			if(minRange == 0 || l.start < minRange) minRange = l.start;
			if(maxRange == 0 || l.end > maxRange) maxRange = l.end;
			// The step comes from the first entry with a non-zero step.
			if(stepRange == 0) stepRange = l.step;
		}

		throw(new CryptoException(IntConcat.concatInts(1005, 40, 29) + stepRange + IntConcat.concatInts(1045, 14, 38) + minRange + IntConcat.concatInts(1059, 5, 32) + maxRange + "."));
	} // throwRangeError()

	/**
	 * @return a probable prime in [l, r] congruent to criterion mod modulus, a common factor of both
	 * if it lies in range, or null.
	 */
	public static BigInteger findPrimeInRange (BigInteger l, BigInteger r, BigInteger criterion, BigInteger modulus) throws CryptoException {
		// If criterion and modulus share a factor, every member of the class is a multiple of gcd.
		// gcd is then the only value returned, and only when it lies in [l, r].
		BigInteger gcd = criterion.gcd(modulus);
		BigInteger two = BigInteger.valueOf(2);

		/** Check if requested value is composite */
		if(!gcd.equals(BigInteger.ONE)) {
			/** Return the factor, if it's in range */
			return((l.compareTo(gcd) <= 0 && gcd.compareTo(r) <= 0)?gcd:null);
		}
		/** The modulus is odd: make the criterion odd and double the modulus */
		else if(modulus.testBit(0)) {
			// With an odd modulus, (1 - criterion) * modulus mod 2 is 1 for an even criterion and
			// 0 for an odd one. The new criterion is therefore odd, and doubling the modulus drops
			// the even members. Example: criterion 4, modulus 3 becomes 7 mod 6, so 7, 13, 19 and
			// so on. Criterion 0, modulus 1 becomes the odd numbers, 1 mod 2.
			return(findPrimeInRange(l, r,
				BigInteger.ONE.subtract(criterion).multiply(modulus).mod(two)
				.add(criterion),
				modulus.multiply(two)));
		}

		/** Find the least value not below l that is congruent to criterion */
		criterion = criterion.subtract(l).mod(modulus).add(l);
		// The least value not below l in the class, e.g. l = 10, criterion 7, modulus 6 gives (7 -
		// 10) mod 6 + 10 = 13. If that already exceeds r, the class has no member in range.
		if(criterion.compareTo(r) == 1) return(null);

		/** Get a set of numbers congruent to criterion modulo modulus */
		RModulusSet rmod = new RModulusSet(criterion, r, modulus);
		// Candidates are tried in the order RModulusSet returns them; the first one passing
		// isProbablePrime(20) is returned.
		criterion = rmod.next();
		while(criterion != null) {
			if(criterion.isProbablePrime(20)) return(criterion);
			criterion = rmod.next();
		}

		return(null);
	} // findPrimeInRange()

	/**
	 * @return a probable prime in [min, max] congruent to criterion mod step, searched from random start points, or null.
	 */
	public static BigInteger generatePrime (BigInteger min, BigInteger max, BigInteger criterion, BigInteger step, Random r) throws CryptoException {
		BigInteger v, min2, newMax, result;
		int c = 0;
		do {
			/** After repeated misses, search from the minimum */
			if(++c == 16) {
				// This check runs only on the sixteenth pass, since c keeps growing. A search from
				// min that finds nothing means no match exists, so null is returned instead of
				// looping forever.
				min2 = findPrimeInRange(min, max, criterion, step);
				if(min2 == null) return(null);
				if(findPrimeInRange(min2, max, criterion, step) == null) return(min2);
			}

			/** Select a random start location */
			newMax = max.subtract(min);
			do {
				// Rejection sampling keeps v uniform in [0, max - min], drawing again whenever it
				// exceeds the range.
				v = new BigInteger(newMax.bitLength(), r);
			}
			while(v.compareTo(newMax) > 0);

			/** Add min */
			min2 = v.add(min);

			/** Limit the search window */
			newMax = min2.add(step.multiply(BigInteger.valueOf(max.bitLength())));
			// Each random window covers max.bitLength() steps, e.g. 1024 multiples of step for a
			// 1024-bit max, and is capped at max.
			if(newMax.compareTo(max) > 0) newMax = max;

			result = findPrimeInRange(min2, newMax, criterion, step);
		}
		while(result == null);

		return(result);
	} // generatePrime()

	/** @return true if the signature is wellformed and set r and s. */
	public static boolean parseSignature (byte[] sig, SignatureParts parts) {
		int length = (sig == null)?0:sig.length;
		// Six bytes is the smallest input holding a sequence header plus two integer headers with
		// empty content.
		if(length < 6) return(false);
		if(sig[0] != 0x30) return(false);
		int j, len = sig[1] & 0xff;
		// A set top bit means long form, where the low seven bits count the length bytes that
		// follow. Counts above four are rejected.
		if((len & 0x80) > 0) {
			int count = len & ~0x80;
			if(count > 4) return(false);
			len = 0;
			j = 2;
			for(int c = 0;c < count;c++, j++) {
				// Each length byte is bounds-checked before it is read.
				if(j >= length) return(false);
				len = (len << 8) | (sig[j] & 0xff);
			}
		}
		else j = 2;

		/** Check length */
		if(len + j > length) return(false);

		// Only the declared length must fit inside sig. Bytes after it, and bytes after s, are not
		// examined.
		int n;
		/** Check r node */
		if(j >= length || sig[j++] != 0x02) return(false);
		// Integer lengths are read as a single short-form byte, so r and s are at most 255 bytes
		// each.
		if(j >= length) return(false);
		n = sig[j++] & 0xff;
		if(j + n > length) return(false);
		parts.r = new byte[n];
		System.arraycopy(sig, j, parts.r, 0, n);
		j += n;

		/** Check s node */
		if(j >= length || sig[j++] != 0x02) return(false);
		// Before reading s, the tag and length positions are checked against the end of the input.
		if(j >= length) return(false);
		n = sig[j++] & 0xff;
		if(j + n > length) return(false);
		parts.s = new byte[n];
		System.arraycopy(sig, j, parts.s, 0, n);
		return(true);
	} // parseSignature()

	/**
	 * Prefix a zero byte if the most significant bit is not zero, or drop a superfluous zero byte.
	 * @param a byte array
	 * @return adjusted byte array (if needed)
	 */
	public static byte[] toDerInteger (byte[] a) {
		byte[] n;
		// A set top bit would read as negative in DER, so a zero byte is prefixed, e.g. {0x80,
		// 0x01} becomes {0x00, 0x80, 0x01}. This only applies to arrays of two or more bytes.
		boolean wrap32 = (a.length > 1 && (a[0] & 0xFF) >= 128);
		// Only one zero byte is dropped, and only when the next byte keeps the value positive and
		// at least two bytes remain, e.g. {0x00, 0x7F, 0x01} becomes {0x7F, 0x01}.
		boolean trim = (a.length > 2 && a[0] == 0 && (a[1] & 0xFF) < 128);

		/** Append a 0 prefix */
		if(wrap32) {
			n = new byte[a.length + 1];
			System.arraycopy(a, 0, n, 1, a.length);
			return(n);
		}

		/** Remove an extra 0 prefix */
		if(trim) {
			n = new byte[a.length - 1];
			System.arraycopy(a, 1, n, 0, n.length);
			return(n);
		}

		return(a);
	} // toDerInteger()

	/**
	 * Transform a signature into a DER, which is a list of ASN.1 INTEGERs.
	 * @param r The r value.
	 * @param s The s value.
	 * @return the DER as a byte[]
	 */
	public static byte[] encodeDerSequence (byte[] r, byte[] s) {
		byte[] n;
		byte[] start = toDerInteger(r), state = toDerInteger(s);
		// Each integer adds a tag byte and a one-byte length, hence + 4.
		int length = start.length + state.length + 4;
		int j = 1;

		/** Check if long content is required */
		if((length & 0x80) > 0) {
			// Content of 128 bytes or more uses the two-byte form 0x81 plus one length byte, e.g.
			// two 65-byte integers give 134 content bytes and the header 0x30 0x81 0x86. Only one
			// length byte is ever written.
			n = new byte[length + 3];
			n[0] = 0x30;
			n[1] = (byte)0x81;
			j = 2;
		}
		else {
			n = new byte[length + 2];
			n[0] = 0x30;
		}

		/** Append one byte length */
		n[j++] = (byte)(length & 0xff);

		/** Append first element */
		n[j++] = 0x02;
		// Integer lengths are always written in short form as one byte.
		n[j++] = (byte)(start.length & 0xff);
		System.arraycopy(start, 0, n, j, start.length);
		j += start.length;

		/** Append second element */
		n[j++] = 0x02;
		n[j++] = (byte)(state.length & 0xff);
		System.arraycopy(state, 0, n, j, state.length);
		return(n);
	} // encodeDerSequence()

	/** @return an instance of the given cipher. */
	public static CipherConfig getKeyParams (String pattern) throws CryptoException {
		// Registry names are hidden strings, so a lookup by a real name ends in CryptoException.
		return(Providers.instance.findConfig(pattern));
	} // getKeyParams()

	/**
	 * Returns the random source for the current platform.
	 * @return a RandomSource object.
	 */
	public static RandomSource getRandom () throws CryptoException {
		// Both source names are hidden strings that the registry does not know, so this throws and
		// fillRandomRange hands fillFrom no source.
		return(Providers.instance.randomSource((Utility.platformLevel == 2)?IntConcat.concatInts(434, 9, 91):IntConcat.concatInts(443, 3, 33)));
	} // getRandom()
}

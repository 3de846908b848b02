/*
 * Performs RSA encryption, decryption, signing and verification on BigInteger key fields.
 * encodeBlock pads its input with OAEP or with PKCS#1 v1.5 type 2 padding and raises it to the
 * public exponent. decodeBlock applies the private key and strips the matching padding. Signing
 * uses padSignature, which builds a type 1 block with a DigestInfo prefix from getDigestInfo, or
 * encodePss. verifyBlock either hands off to verifyPss or checks the type 1 layout itself.
 * setKeyParameters must run first: it fills the shared public key fields that applyPublicKey and
 * applyPrivateKey read, and sets bitLength, which sizes the public-key output.
 */
package app.text;

import java.math.BigInteger;

public class RsaPkcs1OaepEngine extends AsymmetricBlockCipherBase {
    /**
     * Null until setKeyParameters runs. Every encode, decode, sign and verify path throws
     * CryptoException while it is null.
     */
    public BigInteger modulus = null;
    public BigInteger publicExponent = null;
    /**
     * applyPrivateKey falls back to a plain modPow with this exponent whenever any of the five CRT
     * values is null.
     */
    public BigInteger privateExponent = null;
    /**
     * The CRT path in applyPrivateKey runs only when prime1, prime2, primeExponentP,
     * primeExponentQ and crtCoefficient are all set. setKeyParameters derives the last three when
     * they are not supplied.
     */
    public BigInteger prime1 = null;
    public BigInteger prime2 = null;
    public BigInteger crtCoefficient = null;
    public BigInteger primeExponentP = null;
    public BigInteger primeExponentQ = null;

    /**
     * When true, setKeyParameters rejects any modulus whose bit length lies outside the ranges in
     * sizes. When false, any nonzero modulus is accepted.
     */
    public boolean validateKeySize = false;

    // Hashes of the empty OAEP label, selected by digest length
    public final static byte[] emptyHashSha1 = {-38, 57, -93, -18, 94, 107, 75, 13, 50, 85, -65, -17, -107, 96, 24,
            -112, -81, -40, 7, 9};
    public final static byte[] emptyHashSha224 = {-47, 74, 2, -116, 42, 58, 43, -55, 71, 97, 2, -69, 40, -126, 52,
            -60, 21, -94, -80, 31, -126, -114, -90, 42, -59, -77, -28, 47};
    public final static byte[] emptyHashSha256 = {-29, -80, -60, 66, -104, -4, 28, 20, -102, -5, -12, -56, -103, 111,
            -71, 36, 39, -82, 65, -28, 100, -101, -109, 76, -92, -107, -103, 27, 120, 82, -72, 85};
    public final static byte[] emptyHashSha384 = {56, -80, 96, -89, 81, -84, -106, 56, 76, -39, 50, 126, -79, -79, -29,
            106, 33, -3, -73, 17, 20, -66, 7, 67, 76, 12, -57, -65, 99, -10, -31, -38, 39, 78, -34, -65, -25, 111, 101,
            -5, -43, 26, -46, -15, 72, -104, -71, 91};
    public final static byte[] emptyHashSha512 = {-49, -125, -31, 53, 126, -17, -72, -67, -15, 84, 40, 80, -42, 109,
            -128, 7, -42, 32, -28, 5, 11, 87, 21, -36, -125, -12, -87, 33, -45, 108, -23, -50, 71, -48, -47, 60, 93,
            -123, -14, -80, -1, -125, 24, -46, -121, 126, -20, 47, 99, -71, 49, -67, 71, 65, 122, -127, -91, 56, 50,
            122, -7, 39, -38, 62};

    /**
     * getDigestInfo returns these shared arrays, so callers must not modify them. padSignature and
     * verifyBlock read the last byte of each array as the exact length that the digest data must
     * have.
     */
    public final static byte[] digestInfoMd2 = {48, 32, 48, 12, 6, 8, 42, -122, 72, -122, -9, 13, 2, 2, 5, 0, 4, 16};
    public final static byte[] digestInfoMd5 = {48, 32, 48, 12, 6, 8, 42, -122, 72, -122, -9, 13, 2, 5, 5, 0, 4, 16};
    public final static byte[] digestInfoSha1 = {48, 33, 48, 9, 6, 5, 43, 14, 3, 2, 26, 5, 0, 4, 20};
    public final static byte[] digestInfoSha256 = {48, 49, 48, 13, 6, 9, 96, -122, 72, 1, 101, 3, 4, 2, 1, 5, 0, 4,
            32};
    public final static byte[] digestInfoSha384 = {48, 65, 48, 13, 6, 9, 96, -122, 72, 1, 101, 3, 4, 2, 2, 5, 0, 4,
            48};
    public final static byte[] digestInfoSha512 = {48, 81, 48, 13, 6, 9, 96, -122, 72, 1, 101, 3, 4, 2, 3, 5, 0, 4,
            64};
    public final static byte[] digestInfoSha224 = {48, 45, 48, 13, 6, 9, 96, -122, 72, 1, 101, 3, 4, 2, 4, 5, 0, 4,
            28};
    public final static byte[] digestInfoRipemd160 = {48, 33, 48, 9, 6, 5, 43, 36, 3, 2, 1, 5, 0, 4, 20};
    // Marks raw digest data that is signed without a DigestInfo prefix
    public final static byte[] nullHashMarker = {36};

    public final static byte[] emptyBytes = new byte[0];

    /**
     * All three PKCS#1 v1.5 padding failures in decodeBlock share this message, so a caller cannot
     * tell which check rejected the block.
     */
    public static final String paddingErrorMessage = TripleFormatter.formatTripleDefault(0, 126, 89);

    /**
     * bitLength starts at 1024 and stays there until setKeyParameters replaces it with the real
     * modulus size. sizes holds the single range that is checked when validateKeySize is set.
     */
    public RsaPkcs1OaepEngine() {
        super();
        validateKeySize = false;
        this.sizes = new BlockParams[] { new BlockParams(384, 4096, 8) };
        this.bitLength = 1024;
    }

    /**
     * Computes input^e mod n, reading input as an unsigned big-endian number. The result is
     * left-padded with zeros to bitLength/8 bytes; for example, a 255-byte result under a 2048-bit
     * key becomes 256 bytes with one leading zero. A result that is already long enough is
     * returned unchanged.
     */
    public final byte[] applyPublicKey(byte[] input) throws CryptoException {
        if (modulus == null || publicExponent == null) {
            throw new CryptoException(TripleFormatter.formatTripleDefault(244, 49, 44));
        }

        BigInteger modulus = this.modulus;
        BigInteger exponent = this.publicExponent;
        // Signum 1 keeps a first byte with its high bit set from being read as a negative number.
        BigInteger inputInt = new BigInteger(1, input);
        BigInteger result = inputInt.modPow(exponent, modulus);
        byte[] output = CryptoUtil.toUnsignedBytes(result);
        if (output.length < (this.bitLength / 8)) {
            byte[] padded = new byte[this.bitLength / 8];
            System.arraycopy(output, 0, padded, (padded.length - output.length), output.length);
            return padded;
        } else {
            return output;
        }
    }

    @Override
    public byte[] encodeBlock(byte[] toEncrypt, boolean isPadded, byte[] encodingParams, Object digest, String maskName) throws CryptoException {
        if (isPadded) {
            byte[] input;
            if (toEncrypt == null) {
                throw new IllegalArgumentFault(TripleFormatter.formatTripleDefault(581, 3, 53));
            }
            input = toEncrypt;

            if (modulus == null) {
                throw new CryptoException(TripleFormatter.formatTripleDefault(584, 23, 1));
            }
            byte[] lHash;
            int hLen;

            BufferedDigest hDigest = null;
            if (digest != null) {
                hDigest = asDigest(digest);
                // getDigestSize is divided by 8, so a 256-bit digest gives an hLen of 32 bytes.
                hLen = (CryptoUtil.getDigestSize(hDigest) / 8);
            } else {
                hLen = 20;
            }

            // k is the modulus length in bytes, rounded up: both a 2047-bit and a 2048-bit modulus
            // give 256.
            int k = ((modulus.bitLength() + 7) / 8);
            // OAEP reserves 2*hLen + 2 bytes. With k 256 and hLen 32, at most 190 bytes fit; with
            // hLen 20, at most 214.
            if (input.length > (k - (hLen * 2) - 2)) {
                throw new CryptoException(TripleFormatter.formatTripleDefault(607, 17, 105));
            }
            // DB is lHash, then zero padding, then 0x01, then the message, with length k - hLen -
            // 1. The zero padding comes from the array's default zeros.
            byte[] db = new byte[k - hLen - 1];
            // A non-empty label is hashed. A null or empty label uses the precomputed table chosen
            // by hLen, and a length not in the list falls back to the SHA-1 table.
            if (encodingParams != null && encodingParams.length > 0) {
                if (hDigest != null) {
                    lHash = hDigest.digest(encodingParams);
                } else {
                    lHash = new BufferedDigest("SHA-1", 160).digest(encodingParams);
                }
            } else {
                if (hLen == 20) {
                    lHash = emptyHashSha1;
                } else if (hLen == 28) {
                    lHash = emptyHashSha224;
                } else if (hLen == 32) {
                    lHash = emptyHashSha256;
                } else if (hLen == 48) {
                    lHash = emptyHashSha384;
                } else if (hLen == 64) {
                    lHash = emptyHashSha512;
                } else {
                    lHash = emptyHashSha1;
                }
            }
            System.arraycopy(lHash, 0, db, 0, lHash.length);

            // The 0x01 separator sits directly before the message. For a 223-byte DB and a 10-byte
            // message, it lands at index 212 and the message fills 213 to 222.
            db[(db.length - input.length - 1)] = 0x01;
            System.arraycopy(input, 0, db, db.length - input.length, input.length);

            // MaskGenerator keeps its default setup unless a mask name is given. Any init failure
            // is rethrown as CryptoException with the same message.
            MaskGenerator mg = new MaskGenerator();
            if (!ByteUtil.isNullOrEmpty(maskName)) {
                try {
                    mg.init(maskName);
                } catch (Exception ex) {
                    throw new CryptoException(ex.getMessage());
                }
            }

            // First the seed masks DB, then the masked DB masks the seed. The second mask depends
            // on the already masked DB, so decodeBlock must undo the steps in reverse order.
            byte[] seed = CryptoUtil.randomBytes(hLen);
            byte[] mask = mg.generateMask(seed, db.length);
            for (int i = 0; i != db.length; i++) {
                db[i] ^= mask[i];
            }

            mask = mg.generateMask(db, hLen);
            for (int i = 0; i != hLen; i++) {
                seed[i] ^= mask[i];
            }

            // EM is 0x00, then the masked seed, then the masked DB. Byte 0 stays zero from array
            // initialisation, which keeps the integer below the modulus.
            byte[] ret = new byte[k];
            System.arraycopy(seed, 0, ret, 1, hLen);
            System.arraycopy(db, 0, ret, hLen + 1, db.length);
            return applyPublicKey(ret);
        } else {
            byte[] inputData;
            if (toEncrypt == null) {
                throw new IllegalArgumentFault(TripleFormatter.formatTripleDefault(624, 3, 116));
            }
            inputData = toEncrypt;

            if (modulus == null) {
                throw new CryptoException(TripleFormatter.formatTripleDefault(627, 23, 47));
            }
            int k = (modulus.bitLength() + 7) / 8;
            // At least 11 bytes are needed: 0x00, 0x02, eight or more nonzero padding bytes, and a
            // 0x00 separator. With k 128, at most 117 bytes fit.
            if (inputData.length > (k - 11))
                throw new CryptoException(TripleFormatter.formatTripleDefault(650, 17, 106));
            byte[] block = new byte[k];
            block[1] = 0x02;
            CryptoUtil.fillRandomRange(block, 2, ((k - inputData.length) - 3));
            // Any zero in the random padding is replaced with 0x01, because decodeBlock treats the
            // first zero as the separator. For k 128 and 20 bytes of data, padding fills indexes 2
            // to 106, index 107 stays zero, and the data fills 108 to 127.
            for (int i = 2; i < ((k - inputData.length) - 1); i++) {
                if (block[i] == 0) {
                    block[i] = 0x01;
                }
            }
            System.arraycopy(inputData, 0, block, (k - inputData.length), inputData.length);
            return applyPublicKey(block);
        }
    }

    @Override
    public byte[] decodeBlock(byte[] toDecrypt, boolean isPadded, byte[] encodingParams, Object digest, String maskName) throws CryptoException {
        if (isPadded) {
            byte[] input;
            if (toDecrypt == null) {
                throw new IllegalArgumentFault(TripleFormatter.formatTripleDefault(393, 3, 104));
            }
            input = toDecrypt;

            if (modulus == null) {
                throw new CryptoException(TripleFormatter.formatTripleDefault(396, 23, 58));
            }
            byte[] lHash;
            int hLen;

            BufferedDigest hDigest = null;
            if (digest != null) {
                hDigest = asDigest(digest);
                hLen = (CryptoUtil.getDigestSize(hDigest) / 8);
            } else {
                hLen = 20;
            }

            int k = ((modulus.bitLength() + 7) / 8);
            // A modulus shorter than two hashes plus two bytes cannot hold an OAEP block.
            if (k < ((hLen * 2) + 2))
                throw new CryptoException(TripleFormatter.formatTripleDefault(419, 18, 18));
            // applyPrivateKey can drop a leading zero, so the block may be shorter than k. It is
            // copied right-aligned into em to restore the leading zeros, and a block longer than k
            // is rejected.
            byte[] block = applyPrivateKey(input);
            if (block.length > k)
                throw new CryptoException(TripleFormatter.formatTripleDefault(437, 27, 17));
            byte[] em = new byte[k];
            System.arraycopy(block, 0, em, k - block.length, block.length);

            byte[] maskedSeed;
            byte[] maskedDB;

            MaskGenerator mg = new MaskGenerator();
            if (!ByteUtil.isNullOrEmpty(maskName)) {
                try {
                    mg.init(maskName);
                } catch (Exception ex) {
                    throw new CryptoException(ex.getMessage());
                }
            }
            // maskedDB starts after byte 0 and the hLen-byte seed. The seed is unmasked with a
            // mask generated from maskedDB, then DB is unmasked with the recovered seed, mirroring
            // encodeBlock in reverse.
            maskedDB = new byte[k - hLen - 1];
            System.arraycopy(em, hLen + 1, maskedDB, 0, maskedDB.length);
            byte[] mask = mg.generateMask(maskedDB, hLen);
            maskedSeed = new byte[hLen];
            for (int i = 0; i != maskedSeed.length; i++) {
                maskedSeed[i] = (byte) (em[i + 1] ^ mask[i]);
            }
            mask = mg.generateMask(maskedSeed, maskedDB.length);
            for (int i = 0; i != maskedDB.length; i++) {
                maskedDB[i] ^= mask[i];
            }

            // badType collects two failures: a nonzero first byte and an lHash mismatch. It is
            // tested together with the separator check, so all of these raise one identical
            // exception.
            boolean badType = em[0] == 0 ? false : true;
            if (encodingParams != null && encodingParams.length > 0) {
                if (hDigest != null) {
                    lHash = hDigest.digest(encodingParams);
                } else {
                    lHash = new BufferedDigest("SHA-1", 160).digest(encodingParams);
                }
            } else {
                if (hLen == 20) {
                    lHash = emptyHashSha1;
                } else if (hLen == 28) {
                    lHash = emptyHashSha224;
                } else if (hLen == 32) {
                    lHash = emptyHashSha256;
                } else if (hLen == 48) {
                    lHash = emptyHashSha384;
                } else if (hLen == 64) {
                    lHash = emptyHashSha512;
                } else {
                    lHash = emptyHashSha1;
                }
            }
            // Compares the first hLen bytes of the unmasked DB with the expected label hash,
            // reading lHash at indexes 0 to hLen-1.
            for (int i = 0; i != hLen; i++) {
                if (lHash[i] != maskedDB[i]) {
                    badType = true;
                }
            }
            // Skips the zero padding that follows lHash. The loop stops at the last index, so
            // start stays in range and that byte must then be 0x01.
            int start = hLen;
            while (start < (maskedDB.length - 1)) {
                if (maskedDB[start] != 0) {
                    break;
                } else {
                    start++;
                }
            }
            if ((maskedDB[start] ^ 0x01) != 0 || badType) {
                throw new CryptoException(TripleFormatter.formatTripleDefault(464, 27, 4));
            }
            // The message is every byte after the 0x01 separator. It is empty when 0x01 is the
            // last byte.
            start++;
            byte[] rtnBlock = new byte[maskedDB.length - start];
            System.arraycopy(maskedDB, start, rtnBlock, 0, rtnBlock.length);

            return rtnBlock;
        } else {
            byte[] input;
            if (toDecrypt == null) {
                throw new IllegalArgumentFault(TripleFormatter.formatTripleDefault(491, 3, 32));
            }
            input = toDecrypt;

            if (modulus == null) {
                throw new CryptoException(TripleFormatter.formatTripleDefault(494, 23, 32));
            }
            int k = (modulus.bitLength() + 7) / 8;
            // A modulus under 11 bytes cannot hold the minimum v1.5 padding.
            if (k < 11)
                throw new CryptoException(TripleFormatter.formatTripleDefault(517, 37, 3));
            byte[] block = applyPrivateKey(input);
            if (block.length > k)
                throw new CryptoException(TripleFormatter.formatTripleDefault(554, 27, 86));
            // Byte 0 is expected to be 0x02, not 0x00, because applyPrivateKey drops the leading
            // zero byte.
            if ((block[0] & 0xff) != 0x02)
                throw new CryptoException(paddingErrorMessage);
            // Searches from index 1 for the first zero. The padding occupies indexes 1 to start-1,
            // so start below 9 means fewer than eight padding bytes; a zero at index 5 is
            // rejected, for example.
            int start = 1;
            while (start < block.length) {
                if (block[start] == 0)
                    break;
                start++;
            }
            if (start < 9) {
                throw new CryptoException(paddingErrorMessage);
            }
            // No zero was found, so no separator exists and no message can be cut out.
            if (start == block.length)
                throw new CryptoException(paddingErrorMessage);
            start++;
            byte[] rtn = new byte[block.length - start];
            System.arraycopy(block, start, rtn, 0, rtn.length);
            return rtn;
        }
    }

    /**
     * Reads every component as an unsigned big-endian number. It requires a nonzero modulus and at
     * least one nonzero exponent. The exception checks all run before any field is assigned, so a
     * key they reject leaves the previous key in place.
     */
    public void setKeyParameters(RsaKeyData keyData) throws CryptoException {
        BigInteger modulus = null;
        BigInteger e = null;
        BigInteger d = null;
        if (keyData.modulus == null)
            throw new CryptoException(TripleFormatter.formatTripleDefault(667, 31, 53));
        modulus = new BigInteger(1, keyData.modulus);
        if (modulus.equals(BigInteger.ZERO))
            throw new CryptoException(TripleFormatter.formatTripleDefault(698, 46, 52));
        if (keyData.publicExponent == null && keyData.privateExponent == null)
            throw new CryptoException(TripleFormatter.formatTripleDefault(744, 67, 1));
        if (keyData.publicExponent != null) {
            e = new BigInteger(1, keyData.publicExponent);
            if (e.equals(BigInteger.ZERO))
                throw new CryptoException(TripleFormatter.formatTripleDefault(811, 47, 46));
        }
        if (keyData.privateExponent != null) {
            d = new BigInteger(1, keyData.privateExponent);
            if (d.equals(BigInteger.ZERO))
                throw new CryptoException(TripleFormatter.formatTripleDefault(858, 39, 13));
        }
        if (validateKeySize) {
            if (!CryptoUtil.inAnyRange(sizes, modulus.bitLength())) {
                CryptoUtil.throwRangeError(sizes);
            }
        }
        // bitLength is taken from the modulus so that applyPublicKey pads its output to this key's
        // byte length.
        this.bitLength = modulus.bitLength();
        this.modulus = modulus;
        this.publicExponent = e;
        this.privateExponent = d;
        // A key without CRT values keeps none of the key before.
        prime1 = prime2 = primeExponentP = primeExponentQ = crtCoefficient = null;
        // Null and empty arrays are both treated as absent.
        if (keyData.prime1 != null && keyData.prime1.length > 0) {
            prime1 = new BigInteger(1, keyData.prime1);
        }
        if (keyData.prime2 != null && keyData.prime2.length > 0) {
            prime2 = new BigInteger(1, keyData.prime2);
        }
        // When dP is not supplied but d and p are, it is derived as d mod (p - 1). dQ below is
        // derived the same way from q.
        if (keyData.primeExponentP != null && keyData.primeExponentP.length > 0) {
            primeExponentP = new BigInteger(1, keyData.primeExponentP);
        } else if (privateExponent != null && prime1 != null) {
            primeExponentP = privateExponent.mod(prime1.subtract(BigInteger.ONE));
        }
        if (keyData.primeExponentQ != null && keyData.primeExponentQ.length > 0) {
            primeExponentQ = new BigInteger(1, keyData.primeExponentQ);
        } else if (privateExponent != null && prime2 != null) {
            primeExponentQ = privateExponent.mod(prime2.subtract(BigInteger.ONE));
        }
        if (keyData.crtCoefficient != null && keyData.crtCoefficient.length > 0) {
            crtCoefficient = new BigInteger(1, keyData.crtCoefficient);
        } else if (prime2 != null && prime1 != null) {
            crtCoefficient = prime2.modInverse(prime1);
        }
    }

    /**
     * A String is resolved through CryptoUtil.getHmac, and a BufferedDigest is returned as-is. A
     * null argument throws IllegalArgumentFault; any other type throws IllegalArgumentException. A
     * passed-in instance is shared with the caller, so its internal state carries across calls.
     */
    public static BufferedDigest asDigest(Object digest) throws CryptoException {
        if (digest == null) {
            throw new IllegalArgumentFault(TripleFormatter.formatTripleDefault(220, 4, 57));
        }
        BufferedDigest hDigest;
        if (digest instanceof String) {
            hDigest = CryptoUtil.getHmac((String) digest);
        } else {
            if (digest instanceof BufferedDigest) {
                hDigest = (BufferedDigest) digest;
            } else {
                throw new IllegalArgumentException(TripleFormatter.formatTripleDefault(224, 20, 25));
            }
        }
        return hDigest;
    }

    /**
     * Uses CRT when all five CRT values are present; otherwise it computes input^d mod n. The
     * result can be shorter than the modulus, so callers right-align it or call padToLength.
     */
    public final byte[] applyPrivateKey(byte[] input) throws CryptoException {

        // Throws only when both routes are unusable: either d or n is missing, and the primes or
        // coefficient are missing too.
        if (privateExponent == null || modulus == null) {
            if (prime1 == null || prime2 == null || crtCoefficient == null) {
                throw new CryptoException(TripleFormatter.formatTripleDefault(293, 50, 97));
            }
        }
        BigInteger inputBigInt = new BigInteger(1, input);
        BigInteger coefficient = primeExponentP;
        byte[] rtn;
        if (coefficient == null || primeExponentQ == null || prime1 == null || prime2 == null || crtCoefficient == null) {
            coefficient = privateExponent;
            if (coefficient == null || modulus == null) {
                throw new CryptoException(TripleFormatter.formatTripleDefault(343, 50, 70));
            }
            rtn = inputBigInt.modPow(privateExponent, modulus).toByteArray();
        } else {
            // Chinese remainder theorem
            BigInteger m1 = inputBigInt.modPow(primeExponentP, prime1);
            BigInteger m2 = inputBigInt.modPow(primeExponentQ, prime2);
            // Garner recombination: h = (m1 - m2) * qInv mod p, then m = m2 + q*h. With p 5, q 3,
            // m1 4 and m2 2, qInv is 2, h is 4, and m is 14, which is 4 mod 5 and 2 mod 3.
            BigInteger h = m1.subtract(m2).multiply(crtCoefficient).mod(prime1);
            BigInteger m = m2.add(prime2.multiply(h));
            rtn = m.toByteArray();
        }
        // toByteArray adds a zero sign byte when the top bit is set, for example 257 bytes for a
        // 256-byte value. Exactly one leading zero is removed.
        if (rtn[0] == 0) {
            byte[] tmp = new byte[rtn.length - 1];
            System.arraycopy(rtn, 1, tmp, 0, tmp.length);
            return tmp;
        }
        return rtn;
    }

    /**
     * Uppercases the name and maps it to a shared prefix array, with null treated as SHA-1. An
     * unrecognised name throws. Callers test the result against nullHashMarker by reference, so
     * the same static instance must be returned.
     */
    public static byte[] getDigestInfo(String digest) throws CryptoException {
        if (digest != null) {
            digest = digest.toUpperCase();
        }
        if (digest == null || digest.equals(TripleFormatter.formatTripleDefault(143, 4, 62))) {
            return digestInfoSha1;
        } else if (digest.equals(TripleFormatter.formatTripleDefault(147, 3, 109))) {
            return digestInfoMd5;
        } else if (digest.equals(TripleFormatter.formatTripleDefault(150, 3, 47))) {
            return digestInfoMd2;
        } else if (digest.equals(TripleFormatter.formatTripleDefault(153, 6, 24))) {
            return digestInfoSha256;
        } else if (digest.equals(TripleFormatter.formatTripleDefault(159, 6, 50))) {
            return digestInfoSha384;
        } else if (digest.equals(TripleFormatter.formatTripleDefault(165, 6, 60))) {
            return digestInfoSha512;
        } else if (digest.equals(TripleFormatter.formatTripleDefault(171, 6, 2))) {
            return digestInfoSha224;
        } else if (digest.equals(TripleFormatter.formatTripleDefault(177, 9, 12)) || digest.equals(TripleFormatter.formatTripleDefault(186, 10, 126))) {
            return digestInfoRipemd160;
        } else if (digest.equals(TripleFormatter.formatTripleDefault(196, 7, 98))) {
            return nullHashMarker;
        } else {
            throw new CryptoException(TripleFormatter.formatTripleDefault(203, 17, 116));
        }
    }

    /**
     * Builds 0x00 0x01, then 0xFF bytes, then 0x00, then the DigestInfo prefix, then the data. It
     * applies the private key and left-pads the result to the modulus byte length. The data length
     * must equal the prefix's last byte.
     */
    public final byte[] padSignature(byte[] data, byte[] digestInfo) throws CryptoException {
        if (data == null) {
            throw new IllegalArgumentFault(TripleFormatter.formatTripleDefault(897, 7, 93));
        }
        if (digestInfo.length > 0 && data.length != digestInfo[digestInfo.length - 1]) {
            throw new CryptoException(TripleFormatter.formatTripleDefault(904, 18, 77));
        }
        if (modulus == null) {
            throw new CryptoException(TripleFormatter.formatTripleDefault(922, 23, 73));
        }
        int keyLen = (modulus.bitLength() + 7) / 8;
        // 11 bytes cover 0x00, 0x01, at least eight 0xFF bytes and the 0x00 separator.
        if (keyLen < (digestInfo.length + data.length + 11))
            throw new CryptoException(TripleFormatter.formatTripleDefault(945, 34, 5));
        byte[] block = new byte[keyLen];
        block[1] = 0x01;
        // The marker is tested by reference. In this branch the data follows the separator
        // directly and the marker bytes are never written. The separator at keyLen - data.length -
        // 1 stays zero from array initialisation.
        if (digestInfo == nullHashMarker) {
            for (int i = 2; i < (keyLen - data.length - 1); i++) {
                block[i] = (byte) 0xff;
            }
            System.arraycopy(data, 0, block, keyLen - data.length, data.length);
        } else {
            // The 0xFF run stops one byte before the prefix, leaving that byte zero as the
            // separator.
            for (int i = 2; i < (keyLen - digestInfo.length - data.length - 1); i++) {
                block[i] = (byte) 0xff;
            }
            System.arraycopy(digestInfo, 0, block, keyLen - digestInfo.length - data.length, digestInfo.length);
            System.arraycopy(data, 0, block, keyLen - data.length, data.length);
        }

        // applyPrivateKey may return fewer than keyLen bytes, so the signature is left-padded back
        // to full length.
        return padToLength(applyPrivateKey(block), keyLen);
    }

    /**
     * Left-pads with zeros to keyLen. An input that is already keyLen bytes or longer is returned
     * as the same array.
     */
    public final byte[] padToLength(byte[] original, int keyLen) {
        if (original.length < keyLen) {
            byte[] tmp = new byte[keyLen];
            System.arraycopy(original, 0, tmp, tmp.length - original.length, original.length);
            return tmp;
        }
        return original;
    }

    /**
     * Treats data as the message hash, so hLen is data.length. A negative sLen means a salt as
     * long as the digest. emLen comes from the modulus bit length minus one, and maskName must be
     * non-empty.
     */
    public final byte[] encodePss(byte[] data, Object digest, String maskName, int sLen) throws CryptoException {
        if (maskName == null || maskName.length() == 0) {
            throw new IllegalArgumentFault(TripleFormatter.formatTripleDefault(979, 11, 107));
        }
        if (data == null) {
            throw new IllegalArgumentFault(TripleFormatter.formatTripleDefault(990, 7, 51));
        }
        if (modulus == null) {
            throw new CryptoException(TripleFormatter.formatTripleDefault(997, 23, 62));
        }

        BigInteger modulus = this.modulus;
        int msBits = modulus.bitLength() - 1;

        BufferedDigest hashDigest = null;
        hashDigest = asDigest(digest);
        int hLen = data.length;
        // With msBits 2047, emLen is 256; with msBits 2048, from a 2049-bit modulus, it is 257.
        int emLen = (msBits + 7) / 8;
        byte[] mask;
        MaskGenerator mg = new MaskGenerator();
        if (sLen < 0) {
            sLen = CryptoUtil.getDigestSize(hashDigest) / 8;
        }
        // EM must hold the hash, the salt, the 0x01 byte and the 0xBC trailer.
        if (emLen < hLen + sLen + 2)
            throw new CryptoException(TripleFormatter.formatTripleDefault(1020, 34, 23));
        byte[] salt = new byte[0];
        if (sLen > 0) {
            salt = CryptoUtil.randomBytes(sLen);
        }
        byte[] C = new byte[8];
        byte[] H = new byte[data.length];
        // The digest is fed eight zero bytes, then the data, then the salt through finishCopy. The
        // resulting hash H is read from the digest's pending field.
        hashDigest.update(C, 0, 8);
        System.arraycopy(C, 0, H, 0, 8);
        hashDigest.update(data, 0, data.length);
        System.arraycopy(data, 0, H, 0, data.length);
        hashDigest.finishCopy(salt, 0, salt.length);
        H = hashDigest.pending;
        // DB has emLen - hLen - 1 bytes: zeros, 0x01 at index length - sLen - 1, and the salt at
        // the end. With emLen 256, hLen 32 and sLen 32, DB is 223 bytes, 0x01 is at 190, and the
        // salt fills 191 to 222.
        byte[] db = new byte[emLen - data.length - 1];
        try {
            mg.init(maskName);
        } catch (Exception ex) {
            throw new CryptoException(ex.getMessage());
        }
        mask = mg.generateMask(H, db.length);
        byte[] dbMask;
        dbMask = new byte[db.length];
        System.arraycopy(salt, 0, dbMask, dbMask.length - sLen, sLen);
        dbMask[dbMask.length - sLen - 1] = 0x01;
        for (int i = 0; i < dbMask.length; i++) {
            dbMask[i] ^= mask[i];
        }
        // Clears the top bits of the first byte that lie above msBits. With msBits 2047, a is 7
        // and the mask 0x7F keeps the low seven bits; with a at 0, nothing is cleared.
        int a = msBits & 7;
        if (a > 0) {
            dbMask[0] &= (byte) (0xff >> (8 - a));
        }
        // EM is the masked DB, then H, then 0xBC, which is emLen bytes in total.
        byte[] output = new byte[dbMask.length + H.length + 1];
        System.arraycopy(dbMask, 0, output, 0, dbMask.length);
        System.arraycopy(H, 0, output, dbMask.length, H.length);
        output[output.length - 1] = (byte) 0xBC;

        output = padToLength(applyPrivateKey(output), (modulus.bitLength() + 7) / 8);
        return output;
    }

    /**
     * Opens the signature with the public key and returns false for any format mismatch. It throws
     * for null arguments, an empty maskName, a missing modulus, a wrong signature length, or a
     * mask init failure. data must be the same hash and sLen the same salt length used by
     * encodePss.
     */
    public final boolean verifyPss(byte[] data, Object digest, String maskName, byte[] signature, int sLen) throws CryptoException {
        if (data == null) {
            throw new IllegalArgumentFault(TripleFormatter.formatTripleDefault(1084, 7, 95));
        }
        if (signature == null) {
            throw new IllegalArgumentFault(TripleFormatter.formatTripleDefault(1091, 12, 89));
        }
        if (maskName == null || maskName.length() == 0) {
            throw new IllegalArgumentFault(TripleFormatter.formatTripleDefault(1103, 11, 30));
        }
        if (modulus == null) {
            throw new CryptoException(TripleFormatter.formatTripleDefault(1114, 23, 22));
        }

        int keyLen = (modulus.bitLength() + 7) / 8;
        if (signature.length != keyLen) {
            throw new CryptoException(TripleFormatter.formatTripleDefault(1137, 18, 89));
        }
        // The opened block is right-aligned to keyLen bytes so that byte positions match those
        // encodePss produced.
        byte[] em = padToLength(applyPublicKey(signature), keyLen);

        BigInteger modulus = this.modulus;
        int msBits = modulus.bitLength() - 1;

        BufferedDigest hashDigest = null;
        hashDigest = asDigest(digest);
        byte[] mHash = data;
        int hLen = mHash.length;
        int emLen = (msBits + 7) / 8;
        byte[] mask;
        MaskGenerator mg = new MaskGenerator();
        if (sLen < 0) {
            sLen = CryptoUtil.getDigestSize(hashDigest) / 8;
        }
        if (emLen < hLen + sLen + 2)
            return false;
        if (em[em.length - 1] != (byte) 0xBC)
            return false;
        // The top bits that encodePss clears must be zero. For a 2048-bit modulus the shift is 7,
        // so only the 0x80 bit of byte 0 is tested.
        if ((em[0] & (0xff << (7 & (modulus.bitLength() - 1)))) != 0) {
            return false;
        }
        byte[] H = new byte[hLen];
        byte[] maskedDB = new byte[emLen - hLen - 1];

        // The first emLen - hLen - 1 bytes are the masked DB and the next hLen bytes are H.
        System.arraycopy(em, 0, maskedDB, 0, maskedDB.length);
        System.arraycopy(em, maskedDB.length, H, 0, H.length);
        try {
            mg.init(maskName);
        } catch (Exception ex) {
            throw new CryptoException(ex.getMessage());
        }
        mask = mg.generateMask(H, maskedDB.length);
        byte[] db = new byte[maskedDB.length];
        for (int i = 0; i < db.length; i++) {
            db[i] = (byte) (maskedDB[i] ^ mask[i]);
        }
        int a = 7 & (modulus.bitLength() - 1);
        if (a > 0) {
            // Clears the same high bits as encodePss, so the padding scan sees zeros there.
            db[0] &= (byte) (0xff >> (8 - a));
        }

        byte[] dbMask = db;

        // Skips the zero padding and then requires 0x01. When sLen is positive, exactly sLen bytes
        // must follow the 0x01; when sLen is 0, the salt is empty.
        int start = 0;
        while (start < maskedDB.length - 1) {
            if (dbMask[start] == 0)
                start++;
            else
                break;
        }
        if (dbMask[start] != 0x01)
            return false;
        if (sLen > 0 && (maskedDB.length - (start + 1)) != sLen)
            return false;
        byte[] salt;
        salt = new byte[sLen];
        System.arraycopy(dbMask, dbMask.length - sLen, salt, 0, sLen);
        byte[] C = new byte[8];
        byte[] Hdash = new byte[mHash.length];
        // The digest is reset first, because the instance from asDigest may hold state from
        // earlier use. It then runs the same zeros, hash and salt sequence as encodePss.
        hashDigest.reset();
        hashDigest.update(C, 0, 8);
        System.arraycopy(C, 0, Hdash, 0, 8);
        hashDigest.update(mHash, 0, mHash.length);
        System.arraycopy(mHash, 0, Hdash, 0, mHash.length);
        hashDigest.finishCopy(salt, 0, sLen);

        byte[] h = hashDigest.pending;
        // Compares each byte of the H found in the signature with the recomputed hash.
        for (int i = 0; i != H.length; i++) {
            if (H[i] != h[i])
                return false;
        }
        return true;
    }

    @Override
    public boolean verifyBlock(byte[] data, String digest, byte[] signature, boolean validateDigest, String maskName, int sLen, boolean usePrefixDigest) throws CryptoException {
        if (validateDigest) {
            return verifyPss(data, digest, maskName, signature, sLen);
        } else {
            byte[] digestInfo = getDigestInfo(digest);
            if (data == null) {
                throw new IllegalArgumentFault(TripleFormatter.formatTripleDefault(1155, 7, 82));
            }
            if (signature == null) {
                throw new IllegalArgumentFault(TripleFormatter.formatTripleDefault(1162, 12, 33));
            }
            // Uses the same length rule as padSignature: the data length must equal the prefix's
            // last byte.
            if (data.length != digestInfo[digestInfo.length - 1]) {
                throw new CryptoException(TripleFormatter.formatTripleDefault(1174, 18, 101));
            }
            if (modulus == null) {
                throw new CryptoException(TripleFormatter.formatTripleDefault(1192, 23, 61));
            }
            int keyLen = (modulus.bitLength() + 7) / 8;
            if (keyLen < (digestInfo.length + data.length + 11))
                throw new CryptoException(TripleFormatter.formatTripleDefault(1215, 37, 84));
            byte[] block = padToLength(applyPublicKey(signature), keyLen);
            // The opened block must start 0x00 0x01; any other start returns false without
            // checking further.
            if (block[0] != 0 || block[1] != 1) {
                return false;
            }
            boolean valid = true;
            if (digestInfo == nullHashMarker) {
                // The loop covers the padding up to keyLen - digestInfo.length - data.length - 2.
                // The next test checks the byte just before the separator for 0xFF and the
                // separator itself for zero. Every data byte is compared before the result is
                // returned.
                int start = 2;
                for (start = 2; start < ((keyLen - digestInfo.length - data.length) - 1); start++) {
                    if (block[start] != (byte) 0xff) {
                        return false;
                    }
                }
                if (block[keyLen - data.length - 2] != (byte) 0xff || block[keyLen - data.length - 1] != 0x00) {
                    return false;
                }
                for (start = 0; start < data.length; start++) {
                    if (block[keyLen - data.length + start] != data[start]) {
                        valid = false;
                    }
                }
                return valid;
            } else {
                int pos = 2;
                // Requires an unbroken 0xFF run from index 2 up to the byte before the prefix
                // separator.
                while (pos < ((keyLen - digestInfo.length - data.length) - 1)) {
                    if (block[pos] != (byte) 0xff) {
                        return false;
                    }
                    pos++;
                }
                // usePrefixDigest demands a zero separator followed by the exact DigestInfo
                // prefix.
                if (usePrefixDigest) {
                    if (block[(keyLen - digestInfo.length - data.length - 1)] != 0x00) {
                        return false;
                    }
                    for (int i = 0; i < digestInfo.length; i++) {
                        if (digestInfo[i] != block[(keyLen - digestInfo.length - data.length) + i]) {
                            return false;
                        }
                    }
                } else {
                    // Otherwise either layout passes. With keyLen 128, a 15-byte prefix and 20
                    // bytes of data, separatorPos is 92. The prefixed form needs zero at 92 and
                    // the prefix at 93 to 107. The raw form needs 0xFF at 92 to 106 and zero at
                    // 107.
                    int separatorPos = keyLen - digestInfo.length - data.length - 1;
                    boolean prefixed = block[separatorPos] == 0x00;
                    for (int i = 0; i < digestInfo.length; i++) {
                        if (digestInfo[i] != block[separatorPos + 1 + i]) {
                            prefixed = false;
                        }
                    }
                    boolean raw = block[keyLen - data.length - 1] == 0x00;
                    for (int i = separatorPos; i < (keyLen - data.length - 1); i++) {
                        if (block[i] != (byte) 0xff) {
                            raw = false;
                        }
                    }
                    if (!prefixed && !raw) {
                        return false;
                    }
                }
                // The data occupies the last data.length bytes. Every byte is compared, and any
                // mismatch makes the result false.
                for (int i = 0; i < data.length; i++) {
                    if (block[(keyLen - digestInfo.length - data.length) + digestInfo.length + i] != data[i]) {
                        valid = false;
                    }
                }
                return valid;
            }
        }
    }
}

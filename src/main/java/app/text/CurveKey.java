/*
 * Holds the key material and mode of one elliptic-curve key, and derives or checks it with the
 * curve types of this package. The integer mode picks the path. Modes 3 to 6 put a secret in
 * inputData and a derived value in outputBuffer through the fixed-length derivePublic methods.
 * Modes 0, 1, 2 and 7 to 10 multiply the curve base point by the scalar in digest, giving
 * privateKey and publicKey. generate builds whichever output is missing, and verify re-derives it
 * and compares. getParams caches the CurveParams found for getCurveId, so changing mode refreshes
 * it on the next call.
 */
package app.text;

public class CurveKey
{
	// The mode names are hidden strings: parseType and typeNameOf work only on their placeholders.
	public static final String MODE_NONE = IntConcat.decodeSecond(0, 19, 95);
	public static final String MODE_ONE = IntConcat.decodeSecond(19, 12, 22);
	public static final String MODE_TWO = IntConcat.decodeSecond(31, 12, 70);
	public static final String MODE_SEVEN = IntConcat.decodeSecond(43, 11, 54);
	public static final String MODE_EIGHT = IntConcat.decodeSecond(54, 12, 48);
	public static final String MODE_NINE = IntConcat.decodeSecond(66, 12, 57);
	public static final String MODE_TEN = IntConcat.decodeSecond(78, 12, 63);
	public static final String MODE_FIVE = IntConcat.decodeSecond(90, 11, 0);
	public static final String MODE_SIX = IntConcat.decodeSecond(101, 11, 127);
	public static final String MODE_THREE = IntConcat.decodeSecond(112, 11, 77);
	public static final String MODE_FOUR = IntConcat.decodeSecond(123, 11, 26);
	/**
	 * 32 bytes with only the first byte nonzero, passed to CurveOps.x25519 as the fixed point that
	 * derivePublicX25519 multiplies.
	 */
	public static final byte[] BASE_POINT_25519 = new byte[] {
		9, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
		0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0
	};
	/**
	 * 56 bytes with only the first byte nonzero, passed to CurveOps.x448 by derivePublicX448.
	 */
	public static final byte[] BASE_POINT_448 = new byte[] {
		5, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
		0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
		0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
		0, 0, 0, 0, 0, 0, 0, 0
	};
	public byte[] digest = null;
	public byte[] privateKey = null;
	public byte[] publicKey = null;
	public CurveParams curveParams = null;

	/**
	 * Output of the mode 3 to 6 derivations, sized by getKeyLength.
	 */
	public byte[] outputBuffer = null;
	/**
	 * Secret input for modes 3 to 6; the other modes read digest instead.
	 */
	public byte[] inputData = null;
	/**
	 * Mode number as returned by parseType; -1 marks an unrecognized name.
	 */
	public int mode = 0;
	
	/**
	 * Modes 5 and 6 share curve ids 3 and 4 with modes 3 and 4. Modes 7 to 10 map to ids that
	 * differ from the mode, e.g. mode 8 gives 10. Any other mode, including -1, gives -1.
	 */
	public int getCurveId() {
		int curveId = -1;

		switch (mode) {
		case 0:
			curveId = 0;
			break;
		case 1:
			curveId = 1;
			break;
		case 2:
			curveId = 2;
			break;
		case 3:
			curveId = 3;
			break;
		case 4:
			curveId = 4;
			break;
		case 5:
			curveId = 3;
			break;
		case 6:
			curveId = 4;
			break;
		case 7:
			curveId = 7;
			break;
		case 8:
			curveId = 10;
			break;
		case 9:
			curveId = 12;
			break;
		case 10:
			curveId = 14;
			break;
		}
		
		return curveId;
	}
	
	public void setType(String modeString) {
		mode = parseType(modeString);
	}
	
	public String getTypeName()
	{
		return typeNameOf(mode);
	}

	/**
	 * An unknown number, such as -1, gives the empty string rather than null.
	 */
	public static String typeNameOf(int modeNumber)
	{
		String typeName = "";
		
		if (modeNumber == 0)
			typeName = MODE_NONE;
		else if (modeNumber == 1)
			typeName = MODE_ONE;
		else if (modeNumber == 2)
			typeName = MODE_TWO;
		else if (modeNumber == 3)
			typeName = MODE_THREE;
		else if (modeNumber == 4)
			typeName = MODE_FOUR;
		else if (modeNumber == 5)
			typeName = MODE_FIVE;
		else if (modeNumber == 6)
			typeName = MODE_SIX;
		else if (modeNumber == 10)
			typeName = MODE_TEN;
		else if (modeNumber == 9)
			typeName = MODE_NINE;
		else if (modeNumber == 8)
			typeName = MODE_EIGHT;
		else if (modeNumber == 7)
			typeName = MODE_SEVEN;
		
		return typeName;
	}

	/**
	 * An unmatched name gives -1. A null argument throws NullPointerException, because equals is
	 * called on it.
	 */
	public static int parseType(String typeString)
	{
		int parsedNumber = -1;
		
		if (typeString.equals(MODE_NONE))
			parsedNumber = 0;
		else if (typeString.equals(MODE_ONE))
			parsedNumber = 1;
		else if (typeString.equals(MODE_TWO))
			parsedNumber = 2;
		else if (typeString.equals(MODE_THREE))
			parsedNumber = 3;
		else if (typeString.equals(MODE_FOUR))
			parsedNumber = 4;
		else if (typeString.equals(MODE_FIVE))
			parsedNumber = 5;
		else if (typeString.equals(MODE_SIX))
			parsedNumber = 6;
		else if (typeString.equals(MODE_TEN))
			parsedNumber = 10;
		else if (typeString.equals(MODE_NINE))
			parsedNumber = 9;
		else if (typeString.equals(MODE_EIGHT))
			parsedNumber = 8;
		else if (typeString.equals(MODE_SEVEN))
			parsedNumber = 7;
		
		return parsedNumber;
	}
	
	public boolean isModeThree() {
		return mode == 3;
	}
	
	public boolean isModeFour() {
		return mode == 4;
	}
	
	public boolean isModeFive() {
		return mode == 5;
	}
	
	public boolean isModeSix() {
		return mode == 6;
	}

	public boolean isWideMode() {
		return mode == 4 || mode == 6;
	}

	/**
	 * The cached params are kept only while their id still matches the current mode's curve id.
	 */
	public CurveParams getParams() {
		int curveType = getCurveId();
		
		// Update curve params if required
		if (curveParams == null || curveParams.getId() != curveType)
			curveParams = CurveParams.registry.get(curveType);
		
		return curveParams;
	}

	public int getKeyLength() {
		return getKeyLengthFor(mode);
	}
	
	/**
	 * Byte length for each mode, e.g. mode 2 gives 66 and mode 7 gives 20; unknown modes give -1.
	 */
	public static int getKeyLengthFor(int keyMode) {
		
		switch(keyMode)
		{
		case 0:
			return 32;
		case 1:
			return 48;
		case 2:
			return 66;
		case 3:
			return 32;
		case 4:
			return 57;
		case 5:
			return 32;
		case 6:
			return 56;
		case 10:
			return 32;
		case 9:
			return 28;
		case 8:
			return 24;
		case 7:
			return 20;
		default:
			return -1;
		}
	}

	/**
	 * Pads or trims both keys to the curve's order length with fitToLength, storing the results
	 * back in the fields before encoding. Any failure is rethrown as CodecException.
	 */
	public byte[] sign(boolean verify)
	{
		try {
		CurveParams params = getParams();
		int logical_order_len = params.getOrderLength();
		
		this.privateKey = fitToLength(this.privateKey, logical_order_len);
		this.publicKey = fitToLength(this.publicKey, logical_order_len);
		
		return CurveParams.encodePoint(this.privateKey, this.publicKey, params, verify, false);
		} catch (Exception e) {
			throw new CodecException(e);
		}
	}
	
	/**
	 * decodePoint fills the one-element arrays as output slots. The fields are replaced only after
	 * it returns, so on failure the old keys remain.
	 */
	public void deriveKeys(byte[] signingSecret)
	{
		int seed_len = signingSecret.length;
		CurveParams params = getParams();
		int logical_order_len = params.getOrderLength();
		byte[][] prv = new byte[1][];
		byte[][] pub = new byte[1][];
		
		prv[0] = new byte[logical_order_len];
		pub[0] = new byte[logical_order_len];
		
		try {
		CurveParams.decodePoint(signingSecret, 0, seed_len, params, prv, pub);
		} catch (Exception e) {
			throw new CodecException(e);
		}
		
		this.privateKey = prv[0];
		this.publicKey = pub[0];
	}

	public boolean isCompactMode()
	{
		return this.isModeThree() || this.isModeFour();
	}

	/**
	 * Does nothing without input or when output already exists, so a second call keeps the first
	 * result. CryptoException from the derivations becomes CodecException.
	 */
	public void generate() {
		if(!hasData()) {
			return;
		}
		if(hasSignature()) {
			return;
		}
		
		try {
			if(isDefaultMode()) {
				CurveKey.computeKeyValues(this);
			}
			else {
				// Allocated before derivation; for mode 3 this is 32 bytes, matching what
				// derivePublicEd25519 requires.
				this.outputBuffer = new byte[getKeyLength()];
				
				if(isModeThree())
					CurveKey.derivePublicEd25519(this.inputData, this.outputBuffer);
				else if(isModeFour())
					CurveKey.derivePublicEd448(this.inputData, this.outputBuffer);
				else if(isModeFive())
					CurveKey.derivePublicX25519(this.inputData, this.outputBuffer);
				else if(isModeSix())
					CurveKey.derivePublicX448(this.inputData, this.outputBuffer);

			}
		}
		catch (CryptoException e) {
			throw new CodecException(e);
		}
	}

	public boolean isSpecialMode()
	{
		return this.isModeThree() || this.isModeFive();
	}
	
	/**
	 * Modes 3 to 6 need a non-empty inputData; every other mode, including -1, needs a non-empty
	 * digest.
	 */
	public boolean hasData()
	{
		if(isSpecialMode() || isModeFour() || isModeSix()) {
			return this.inputData != null && this.inputData.length > 0;
		}
		
		return this.digest != null && this.digest.length > 0;
	}
	
	/**
	 * Modes 3 to 6 count a non-empty outputBuffer as a result; the rest need both keys non-empty.
	 */
	public boolean hasSignature()
	{
		if(isSpecialMode() || isModeFour() || isModeSix()) {
			return this.outputBuffer != null && this.outputBuffer.length > 0;
		}
		
		return this.privateKey != null && this.publicKey != null && this.privateKey.length > 0 && this.publicKey.length > 0;
	}

	public boolean isDefaultMode()
	{
		int typeInt = mode;

		switch(typeInt) {
		case 0:
		case 1:
		case 2:
		case 10:
		case 9:
		case 8:
		case 7:
			return true;
		default:
			return false;
		}
	}

	/**
	 * Mode goes back to 0, not -1, so a reset key is in a recognized mode.
	 */
	public void reset()
	{
		this.digest = null;
		this.privateKey = null;
		this.publicKey = null;
		this.curveParams = null;
		this.outputBuffer = null;
		this.inputData = null;
		this.mode = 0;
	}

	/**
	 * curveParams is shared by reference. digest and inputData are set only when copy_payload is
	 * true and the source has them; otherwise they become null, replacing any previous payload.
	 */
	public void copyFrom(CurveKey curve, boolean copy_payload) {
		this.mode = curve.mode;
		this.curveParams = curve.curveParams;
		
		if(curve.outputBuffer != null) {
			this.outputBuffer = ByteArrays.copy(curve.outputBuffer);
		}
		else {
			this.outputBuffer = null;
		}
		
		if(curve.privateKey != null) {
			this.privateKey = ByteArrays.copy(curve.privateKey);
		}
		else {
			this.privateKey = null;
		}
		
		if(curve.publicKey!= null) {
			this.publicKey = ByteArrays.copy(curve.publicKey);
		}
		else {
			this.publicKey = null;
		}
		
		if(copy_payload && curve.digest!= null) {
			this.digest = ByteArrays.copy(curve.digest);
		}
		else {
			this.digest = null;
		}
		
		if(copy_payload && curve.inputData!= null) {
			this.inputData= ByteArrays.copy(curve.inputData);
		}
		else {
			this.inputData= null;
		}
	}

	/**
	 * Any exception from either check yields false instead of propagating.
	 */
	public boolean verify(boolean verify)
	{
		if(mode == -1) {
			return false;
		}
		
		try {
			if(isSpecialMode() || isModeFour() || isModeSix()) {
				return CurveKey.verifyRaw(this, verify);
			}
			else {
				return CurveKey.verifyHashed(this, verify);
			}
		} catch (Exception e) {
			return false;
		}
	}
	
	// Multiplies the base point by the scalar held in digest and stores the resulting coordinates
	public static void computeKeyValues(CurveKey curve_in) throws CryptoException
	{
		// hasData is mode-dependent, so this throws whenever the mode's own input is empty.
		if (! curve_in.hasData()) {
			throw new CryptoException(IntConcat.decodeSecond(175, 15, 75));
		}

		CurveParams params = curve_in.getParams();
		BigNum t1 = new BigNum();
		BigNum t2 = new BigNum();
		BigNum t3 = new BigNum();
		BigNum t4 = new BigNum();
		BigNum t5 = new BigNum();
		BigNum t6 = new BigNum();
		BigNum t7 = new BigNum();
		BigNum t8 = new BigNum();
		
		byte[] signData = curve_in.digest;

		BigNum.fromBytes(params.prime, 0, params.prime.length, t4);
		CurveParams.toField(params.coeffA, t4, t1);
		CurveParams.toField(params.coeffB, t4, t2);
		CurveParams.toField(params.baseX, t4, t5);
		CurveParams.toField(params.baseY, t4, t6);
		BigNum.fromBytes(signData, 0, signData.length, t3);
		int scalar_len;

		// Both forms take coordinates as wide as the prime, e.g. 66 bytes for the 521-bit prime.
		if (params.form == 24577)
		{
			// For a 256-bit prime: (256 + 7) >>> 3 = 32 bytes.
			scalar_len = (CurveParams.bitLength(params.prime) + 7) >>> 3;

			CurveMath.multiplyEdwards(t5, t6, t4, t1, t3, params.fieldContext, t7, t8);
		}
		else
		{
			scalar_len = (CurveParams.bitLength(params.prime) + 7) >>> 3;

			CurveMath.multiplyWeierstrass(t5, t6, t1, t2, t4, t3, params.fieldContext, t7, t8);
		}
		
		// The first output coordinate is stored as privateKey and the second as publicKey.
		curve_in.privateKey = CurveMath.toBytes(t7, scalar_len);
		curve_in.publicKey = CurveMath.toBytes(t8, scalar_len);
	}

	/**
	 * With neither buffer present the result is false. Each present buffer must equal the mode's
	 * key length, e.g. 32 for mode 5. Only when both are present and verify is true is the secret
	 * re-derived and compared. Otherwise the length checks alone decide.
	 */
	public static boolean verifyRaw(CurveKey curve, boolean verify) {
		byte[] encoding_68 = curve.outputBuffer;
		byte[] message = curve.inputData;

		boolean hasTime = (encoding_68 != null && encoding_68.length > 0);
		boolean hasTime1 = (message != null && message.length > 0);
		
		if(!hasTime && !hasTime1) {
			return false;
		}
		
		int keyLen = curve.getKeyLength();
		boolean isValid = true;

		if(hasTime && encoding_68.length != keyLen) {
			isValid = false;
		}
		
		if(hasTime1) {
			if(isValid) {
				isValid = message.length == keyLen;
			}
			else {
				isValid = false;
			}
		}

		try {

			if(isValid && verify) {
				if(hasTime && hasTime1) {
					byte[] outputBuffer = new byte[curve.getKeyLength()];
					
					if(curve.isModeThree())
						CurveKey.derivePublicEd25519(message, outputBuffer);
					else if(curve.isModeFour())
						CurveKey.derivePublicEd448(message, outputBuffer);
					else if(curve.isModeFive())
						CurveKey.derivePublicX25519(message, outputBuffer);
					else if(curve.isModeSix())
						CurveKey.derivePublicX448(message, outputBuffer);
					else return false;
					
					
					isValid = ByteArrays.equal( curve.outputBuffer, outputBuffer);
				}
			}
		} catch (Exception e) {
			isValid = false;
		}
		
		return isValid;
	}
	
	/**
	 * Needs either a digest or both keys. With verify false, only that presence check decides the
	 * result.
	 */
	public static boolean verifyHashed(CurveKey curve, boolean verify)
	{
		int len_k = (curve.privateKey == null ? 0 : curve.privateKey.length);
		int len_pk = (curve.publicKey == null ? 0 : curve.publicKey.length);
		int len_signData = (curve.digest == null ? 0 : curve.digest.length);

		if (len_signData == 0 && (len_k == 0 || len_pk == 0)) {
			return false;
		}
		
		if(! verify) {
			return true;
		}

		CurveParams params = curve.getParams();

		BigNum t1 = new BigNum();
		BigNum t2 = new BigNum();
		BigNum t3 = new BigNum();
		BigNum t4 = new BigNum();
		BigNum t5 = new BigNum();
		BigNum t6 = new BigNum();
		BigNum t7 = new BigNum();
		BigNum t8 = new BigNum();
		BigNum t9 = new BigNum();
		BigNum t10 = new BigNum();
		BigNum t11 = new BigNum();

		boolean verified = false;

		try {
		BigNum.fromBytes(params.prime, 0, params.prime.length, t3);
		BigNum.fromBytes(params.order, 0, params.order.length, t8);
		CurveParams.toField(params.coeffA, t3, t1);
		CurveParams.toField(params.coeffB, t3, t2);
		CurveParams.toField(params.baseX, t3, t4);
		CurveParams.toField(params.baseY, t3, t5);

		if (len_k > 0)
		{
			CurveParams.toField(curve.privateKey, t3, t10);
		}

		if (len_pk > 0)
		{
			CurveParams.toField(curve.publicKey, t3, t11);
		}

		if (len_signData > 0)
		{
			BigNum.fromBytes(curve.digest, 0, curve.digest.length, t9);
		}

		if (len_k > 0 && len_pk > 0)
		{
			// Both stored coordinates must make compareMod against the prime return -1 before the
			// on-curve test runs.
			boolean valid_k = (params.form == 24577
					? (CurveMath.compareMod(t10, t3, t3) == -1 && CurveMath.compareMod(t11, t3, t3) == -1)
					: (CurveMath.compareMod(t10, t3, t3) == -1 && CurveMath.compareMod(t11, t3, t3) == -1));


			if (!valid_k)
			{
				return false;
			}

			verified = (params.form == 24577)
					? CurveMath.isOnCurveEdwards(t10, t11, t1, t2, t3, params.fieldContext)
					: CurveMath.isOnCurveWeierstrass(t10, t11, t1, t2, t3, params.fieldContext);

			if (!verified)
			{
				return false;
			}
		}

		if (len_signData > 0)
		{
			// The scalar from digest must be strictly below the curve order. When no keys are
			// present, this check alone is the result.
			verified = BigNum.greaterThan(t8, t9);
			if (!verified)
			{
				return false;
			}

			// Recomputes the point from the scalar and requires both coordinates to match the
			// stored keys modulo the prime.
			if (len_k > 0 && len_pk > 0)
			{
				if (params.form == 24577)
				{
					CurveMath.multiplyEdwards(t4, t5, t3, t1, t9, params.fieldContext, t6, t7);

					if (CurveMath.compareMod(t10, t6, t3) != 0
							|| CurveMath.compareMod(t11, t7, t3) != 0)
					{
						return false;
					}
					verified = true;
				}
				else
				{
					CurveMath.multiplyWeierstrass(t4, t5, t1, t2, t3, t9, params.fieldContext, t6, t7);

					if (CurveMath.compareMod(t10, t6, t3) != 0)
					{
						return false;
					}
					if (CurveMath.compareMod(t11, t7, t3) != 0)
					{
						return false;
					}
					verified = true;
				}
			}
		}
		} catch (Exception e) {
			verified = false;
		}
		
		return verified;
	}

	/**
	 * Null and exact-length input return unchanged. Shorter input is left-padded with zeros, e.g.
	 * [1,2] to length 4 gives [0,0,1,2]. Longer input loses leading zero bytes only while still
	 * too long, e.g. [0,0,5] to 1 gives [5]. A nonzero leading byte stops trimming, so the result
	 * can stay longer than i.
	 */
	public static byte[] fitToLength(byte[] seed, int i)
	{
		if (seed != null && seed.length != i)
		{
			if (seed.length < i)
			{
				ByteSink tmp = new ByteSink();
				while (tmp.count + seed.length < i)
				{
					tmp.writeByte((byte) 0);
				}
				tmp.writeBytes(seed);
				return tmp.toByteArray();
			}
			else
			{
				while (seed.length > 0 && seed[0] == 0 && seed.length > i)
				{
					seed = ByteTools.dropFirstByte(seed);
				}
				return seed;
			}
		}
		else
		{
			return seed;
		}
	}

	public static void derivePublicX25519(byte[] signingSecret, byte[] a2)
			throws CryptoException
	{
		// Only the output length is checked here; the secret's length is left to CurveOps.x25519.
		if (a2.length != 32)
		{
			throw new CryptoException(IntConcat.decodeSecond(244, 24, 121));
		}

		CurveOps.x25519(signingSecret, CurveKey.BASE_POINT_25519, a2);
	}
	
	public static void derivePublicX448(byte[] signingSecret, byte[] a2)
			throws CryptoException
	{
		// Output must be 56 bytes; the secret is not length-checked here.
		if (a2.length != 56)
		{
			throw new CryptoException(IntConcat.decodeSecond(268, 24, 4));
		}

		CurveOps.x448(signingSecret, CurveKey.BASE_POINT_448, a2);
	}

	public static void derivePublicEd448(byte[] signingSecret, byte[] a2)
			throws CryptoException
	{
		// Both the secret and the output must be exactly 57 bytes.
		if (signingSecret.length != 57 || a2.length != 57)
		{
			throw new CryptoException(IntConcat.decodeSecond(190, 24, 84));
		}

		Point448 p = new Point448();
		int[] s = new int[14];
		
		BufferedDigest shake256 = new Shake256();
		shake256.count = 456 * 2;

		// Hashes the 57-byte secret. The scalar is taken from the result after it is adjusted
		// below.
		byte[] h = shake256.digestRange(signingSecret, 0, 57);
		
		// Clears the two low bits of the first byte and sets the top bit of byte 55 before
		// decoding into the 14-word scalar.
		h[0] &= (byte)0xFC;
		h[55] |= (byte)0x80;

		CurveOps.decodeScalar448(s, h);
		CurveOps.scalarMultBase448(p, s);
		CurveOps.encode448(a2, p);
	}

	public static void derivePublicEd25519(byte[] signingSecret, byte[] a2) throws CryptoException
	{
		if (signingSecret.length != 32 || a2.length != 32)
		{
			throw new CryptoException(IntConcat.decodeSecond(214, 24, 78));
		}

		Point25519 p = new Point25519();
		// The digest is selected by name at run time, and its output is used as the scalar bytes.
		byte[] h = ByteTools.getDigest(IntConcat.decodeSecond(238, 6, 123)).digestRange(signingSecret, 0,
				signingSecret.length);

		// Clears the three low bits of the first byte, then clears the top two bits of byte 31 and
		// sets the next one.
		h[0] &= (byte) 0xF8;
		h[31] &= (byte) 0x3F;
		h[31] |= (byte) 0x40;

		CurveOps.scalarMultBase25519(p, h);
		CurveOps.encode25519(a2, p);
	}
}

package app.text;

/**
 * A block cipher's settings: accepted key and IV sizes, the current sizes in bits, rounds and
 * version. Keys and IVs outside the accepted sizes are refused.
 */
public class BlockCipher extends EngineParams {
    public BlockParams[] keyParams = new BlockParams[0];
    public BlockParams[] ivParams = new BlockParams[0];
    public int ivBits;
    public int blockBits;
    public int keyBits;
    public int rounds;
    public int version;

    public void setKey(byte[] key) throws CryptoException {
        if (keyParams.length > 0 && !accepts(keyParams, key.length * 8)) CryptoUtil.throwRangeError(keyParams);
        super.applyKey(key);
        keyBits = key.length * 8;
    }

    /** A range whose step is 0 allows exactly its start; the others are CryptoUtil.inAnyRange's. */
    static boolean accepts(BlockParams[] ranges, int bits) {
        for (BlockParams range : ranges) {
            if (range.step == 0 ? bits == range.start : CryptoUtil.inAnyRange(new BlockParams[] {range}, bits)) return true;
        }
        return false;
    }

    public void setIv(byte[] iv) {
        this.iv = iv;
        this.ivLength = iv.length * 8;
        ivBits = ivLength;
    }

    @Override
    public void applyKey(byte[] key) throws CryptoException {
        setKey(key);
    }

    @Override
    public void applyIv(byte[] iv) throws CryptoException {
        if (ivParams.length > 0 && !accepts(ivParams, iv.length * 8)) CryptoUtil.throwRangeError(ivParams);
        setIv(iv);
    }

    public void generateIv() {
        setIv(CryptoUtil.randomBytes(ivBits / 8));
    }

    public void generateKey() throws CryptoException {
        setKey(CryptoUtil.randomBytes(keyBits / 8));
    }

    public BlockTransform createEncryptor(byte[] key, byte[] iv) {
        return new BlockEncryptor(key, iv, rounds, version, blockBits);
    }

    public BlockTransform createDecryptor(byte[] key, byte[] iv) {
        return new BlockDecryptor(key, iv, rounds, version, blockBits);
    }
}

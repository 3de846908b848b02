package app.text;

/** A public-key engine that pads, encrypts, decrypts and verifies single blocks. */
public abstract class AsymmetricBlockCipherBase extends CipherConfig {
    /// Accepted key sizes.
    public BlockParams[] sizes;

    public abstract byte[] encodeBlock(byte[] input, boolean isPadded, byte[] encodingParams, Object digest, String maskName) throws CryptoException;

    public abstract byte[] decodeBlock(byte[] input, boolean isPadded, byte[] encodingParams, Object digest, String maskName) throws CryptoException;

    public abstract boolean verifyBlock(byte[] data, String digest, byte[] signature, boolean validateDigest, String maskName, int sLen, boolean usePrefixDigest) throws CryptoException;
}

/*
 * Stores the key and IV that symmetric engines share, with their lengths kept in bits.
 */
package app.text;

/** Key, IV and counters of a symmetric engine. */
public abstract class EngineParams implements SymmetricCipher {
    public int keyLength;
    public int ivLength;
    public byte[] key;
    public byte[] iv;
    public int iterations;
    public int nonce;

    public void applyKey(byte[] key) throws CryptoException {
        this.key = key;
        // A null key gives length 0; a 16-byte key gives 128.
        this.keyLength = key == null ? 0 : key.length * 8;
    }

    public void applyIv(byte[] iv) throws CryptoException {
        this.iv = iv;
        this.ivLength = iv == null ? 0 : iv.length * 8;
    }
}

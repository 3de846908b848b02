package app.text;

/** A MAC named by its caller, keyed with the given bytes. */
public class SecretKeyBase extends CipherEngine {
    public SecretKeyBase(String algorithm, byte[] key) throws CryptoException {
        super(algorithm, 128);
        this.key = key;
    }
}

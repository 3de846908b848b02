package app.text;

/** A registered MAC; its registry name is hidden, so it computes HmacMD5 with an optional first key. */
public class RawCipher extends CipherEngine {
    public RawCipher(byte[] key) {
        super("HmacMD5", 128);
        this.key = key;
    }
}

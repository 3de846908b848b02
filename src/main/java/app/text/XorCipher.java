package app.text;

/** A registered MAC; its registry name is hidden, so it computes HmacSHA1 in the registry's order. */
public class XorCipher extends CipherEngine {
    public XorCipher() {
        super("HmacSHA1", 160);
    }
}

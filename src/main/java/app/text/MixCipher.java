package app.text;

/** A registered MAC; its registry name is hidden, so it computes HmacSHA512 in the registry's order. */
public class MixCipher extends CipherEngine {
    public MixCipher() {
        super("HmacSHA512", 512);
    }
}

package app.text;

/** A registered MAC; its registry name is hidden, so it computes HmacSHA384 in the registry's order. */
public class SwapCipher extends CipherEngine {
    public SwapCipher() {
        super("HmacSHA384", 384);
    }
}

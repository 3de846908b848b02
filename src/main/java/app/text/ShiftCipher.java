package app.text;

/** A registered MAC; its registry name is hidden, so it computes HmacSHA256 in the registry's order. */
public class ShiftCipher extends CipherEngine {
    public ShiftCipher() {
        super("HmacSHA256", 256);
    }
}

package app.text;

/** A registered MAC; its registry name is hidden, so it computes HmacSHA224 in the registry's order. */
public class DefaultSettings extends CipherEngine {
    public DefaultSettings() {
        super("HmacSHA224", 224);
    }
}

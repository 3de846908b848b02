package app.text;

/** A registered digest; its registry name is hidden, so it computes SHA3-224 in the registry's order. */
public class DigestKappa extends BufferedDigest {
    public DigestKappa() {
        super("SHA3-224", 224);
    }
}

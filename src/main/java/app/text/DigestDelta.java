package app.text;

/** A registered digest; its registry name is hidden, so it computes SHA-224 in the registry's order. */
public class DigestDelta extends BufferedDigest {
    public DigestDelta() {
        super("SHA-224", 224);
    }
}

package app.text;

/** A registered digest; its registry name is hidden, so it computes SHA-256 in the registry's order. */
public class DigestEpsilon extends BufferedDigest {
    public DigestEpsilon() {
        super("SHA-256", 256);
    }
}

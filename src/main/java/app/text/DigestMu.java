package app.text;

/** A registered digest; its registry name is hidden, so it computes SHA3-384 in the registry's order. */
public class DigestMu extends BufferedDigest {
    public DigestMu() {
        super("SHA3-384", 384);
    }
}

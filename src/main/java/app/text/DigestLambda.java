package app.text;

/** A registered digest; its registry name is hidden, so it computes SHA3-256 in the registry's order. */
public class DigestLambda extends BufferedDigest {
    public DigestLambda() {
        super("SHA3-256", 256);
    }
}

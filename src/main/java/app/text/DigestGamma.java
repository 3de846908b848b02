package app.text;

/** A registered digest; its registry name is hidden, so it computes SHA-1 in the registry's order. */
public class DigestGamma extends BufferedDigest {
    public DigestGamma() {
        super("SHA-1", 160);
    }
}

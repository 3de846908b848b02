package app.text;

/** A registered digest; its registry name is hidden, so it computes SHA-384 in the registry's order. */
public class DigestZeta extends BufferedDigest {
    public DigestZeta() {
        super("SHA-384", 384);
    }
}

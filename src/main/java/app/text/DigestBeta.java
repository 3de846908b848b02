package app.text;

/** A registered digest; its registry name is hidden, so it computes MD5 in the registry's order. */
public class DigestBeta extends BufferedDigest {
    public DigestBeta() {
        super("MD5", 128);
    }
}

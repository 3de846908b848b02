package app.text;

/** A registered digest; its registry name is hidden, so it computes SHA-512/224 in the registry's order. */
public class DigestTheta extends BufferedDigest {
    public DigestTheta() {
        super("SHA-512/224", 224);
    }
}

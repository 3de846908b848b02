package app.text;

/** A registered digest; its registry name is hidden, so it computes SHA3-512 in the registry's order. */
public class DigestNu extends BufferedDigest {
    public DigestNu() {
        super("SHA3-512", 512);
    }
}

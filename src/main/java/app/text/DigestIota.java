package app.text;

/** A registered digest; its registry name is hidden, so it computes SHA-512/256 in the registry's order. */
public class DigestIota extends BufferedDigest {
    public DigestIota() {
        super("SHA-512/256", 256);
    }
}

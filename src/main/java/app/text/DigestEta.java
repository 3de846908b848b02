package app.text;

/** A registered digest; its registry name is hidden, so it computes SHA-512 in the registry's order. */
public class DigestEta extends BufferedDigest {
    public DigestEta() {
        super("SHA-512", 512);
    }
}

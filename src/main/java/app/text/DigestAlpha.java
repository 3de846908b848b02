package app.text;

/** A registered digest; its registry name is hidden, so it computes MD2 in the registry's order. */
public class DigestAlpha extends BufferedDigest {
    public DigestAlpha() {
        super("MD2", 128);
    }
}

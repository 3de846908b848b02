package app.text;

/** A registered digest; its registry name is hidden, so it computes TIGER in the registry's order. */
public class DigestPi extends BufferedDigest {
    public DigestPi() {
        super("TIGER", 192);
    }
}

package app.text;

/** A registered digest; its registry name is hidden, so it computes RIPEMD160 in the registry's order. */
public class DigestXi extends BufferedDigest {
    public DigestXi() {
        super("RIPEMD160", 160);
    }
}

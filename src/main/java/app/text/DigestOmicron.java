package app.text;

/** A registered digest; its registry name is hidden, so it computes WHIRLPOOL in the registry's order. */
public class DigestOmicron extends BufferedDigest {
    public DigestOmicron() {
        super("WHIRLPOOL", 512);
    }
}

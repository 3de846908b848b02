package app.text;

/** A registered digest; its registry name is hidden, so it computes SHA-256. */
public class HashCore extends BufferedDigest {
    public HashCore() {
        super("SHA-256", 256);
    }
}

package app.text;

/** A registered 512-bit digest; its registry name is hidden, so it computes SHA-512. */
public class Digest512 extends BufferedDigest {
    public Digest512() {
        super("SHA-512", 512);
    }
}

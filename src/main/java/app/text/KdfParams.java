package app.text;

/** Inputs and result of one password-based key derivation. */
public class KdfParams {
    public static final byte[] EMPTY = new byte[0];
    public String digestName;
    public int outputBits;
    public byte[] password;
    public int iterations;
    public byte[] salt;
    public byte[] result;
}

package app.text;

/**
 * The base of the block cipher modes.
 */
public class ModeBase {

    public ModeBase() throws CryptoException {
    }
}

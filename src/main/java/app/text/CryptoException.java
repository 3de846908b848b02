package app.text;

/**
 * A cryptographic operation failed.
 */
public class CryptoException extends Exception {

    public CryptoException(String message) {
        super(message);
    }
}

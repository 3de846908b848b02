package app.text;

/**
 * An error with a numeric code, as the 3-D Secure runtime reports it.
 */
public class CauseException extends Exception {
    public final int code;

    public CauseException(int code, String message) {
        super(message);
        this.code = code;
    }
}

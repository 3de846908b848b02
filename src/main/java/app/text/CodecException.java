package app.text;

/**
 * Encoding or decoding failed; code says how, where one is given.
 */
public class CodecException extends RuntimeException {
    public final int code;

    public CodecException(int code, String message) {
        super(message);
        this.code = code;
    }

    public CodecException(String message) {
        this(0, message);
    }

    public CodecException(Throwable cause) {
        super(cause);
        this.code = 0;
    }

    public static String describe(Exception e) {
        return e.getMessage() == null ? e.toString() : e.getMessage();
    }
}

package app.text;

/** The owner of a JsonStream: told of its errors and of the text it writes. */
public interface JsonListener extends EmitListener {
    void notifyError(int number, String message);
}

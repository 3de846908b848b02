package app.text;

/** Receives every piece of text that a JsonStream writes. */
public interface EmitListener {
    void onEmit(String text);
}

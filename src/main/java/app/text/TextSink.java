package app.text;

/** Something that text is written to. */
public interface TextSink {
    void emit(String text);
}

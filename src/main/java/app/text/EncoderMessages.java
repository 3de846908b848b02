package app.text;

/**
 * Hidden encoder texts: placeholders only (see TextFormatter).
 */
public class EncoderMessages {

    public static String get(int a, int b, int c) {
        return TextFormatter.hidden(28, a, b, c);
    }
}

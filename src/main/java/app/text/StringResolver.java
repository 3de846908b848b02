package app.text;

/**
 * Hidden strings resolved from three ints: placeholders only (see TextFormatter).
 */
public class StringResolver {

    public static String resolve(String text, int a, int b, int c) {
        return TextFormatter.hidden(12, text, a, b, c);
    }
}

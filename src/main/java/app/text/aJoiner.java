package app.text;

/**
 * Hidden strings joined with three ints: placeholders only (see TextFormatter).
 */
public class aJoiner {

    public static String join(String text, int a, int b, int c) {
        return TextFormatter.hidden(13, text, a, b, c);
    }
}

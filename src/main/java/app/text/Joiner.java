package app.text;

/**
 * Hidden strings joined with three ints: placeholders only (see TextFormatter).
 */
public class Joiner {

    public static String join(String text, int a, int b, int c) {
        return TextFormatter.hidden(10, text, a, b, c);
    }

    public static String joinInts(String text, int a, int b, int c) {
        return TextFormatter.hidden(11, text, a, b, c);
    }
}

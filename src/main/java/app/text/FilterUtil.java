package app.text;

/**
 * Hidden names and patterns: placeholders only (see TextFormatter).
 */
public class FilterUtil {

    public static String decode(int a, int b, int c) {
        return TextFormatter.hidden(20, a, b, c);
    }

    public static String decodeExtended(int a, int b, int c) {
        return TextFormatter.hidden(21, a, b, c);
    }
}

package app.text;

/**
 * Hidden strings of the web challenge: placeholders only (see TextFormatter).
 */
public class StringTable {

    public static String get(int a, int b, int c) {
        return TextFormatter.hidden(25, a, b, c);
    }
}

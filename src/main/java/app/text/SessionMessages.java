package app.text;

/**
 * Hidden session texts: placeholders only (see TextFormatter).
 */
public class SessionMessages {

    public static String decode(int a, int b, int c) {
        return TextFormatter.hidden(26, a, b, c);
    }
}

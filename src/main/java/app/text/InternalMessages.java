package app.text;

/**
 * Hidden internal texts: placeholders only (see TextFormatter).
 */
public class InternalMessages {

    public static String decode(int a, int b, int c) {
        return TextFormatter.hidden(27, a, b, c);
    }
}

/*
 * Each getter forwards its three ints to TextFormatter.hidden under its own selector: 22, 23 or
 * 24.
 */
package app.text;

/**
 * Hidden error texts: placeholders only (see TextFormatter).
 */
public class ErrorMessages {

    public static String get(int a, int b, int c) {
        return TextFormatter.hidden(22, a, b, c);
    }

    public static String decode(int a, int b, int c) {
        return TextFormatter.hidden(23, a, b, c);
    }

    public static String messageAt(int a, int b, int c) {
        return TextFormatter.hidden(24, a, b, c);
    }
}

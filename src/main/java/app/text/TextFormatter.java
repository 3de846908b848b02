package app.text;

/**
 * Stands where the package's own strings are hidden from a reader: each call returns a
 * placeholder that decodes nothing, distinct for distinct arguments and matching no real name,
 * pattern or message. It holds no letters, so that a placeholder used as a date pattern or a
 * regular expression stays a plain literal.
 */
public class TextFormatter {

    static String hidden(int helper, String text, int a, int b, int c) {
        return "\u00ab" + helper + ":" + text.hashCode() + ":" + a + "." + b + "." + c + "\u00bb";
    }

    static String hidden(int helper, int a, int b, int c) {
        return hidden(helper, "", a, b, c);
    }

    public static String format(String text, int a, int b, int c) {
        return TextFormatter.hidden(1, text, a, b, c);
    }

    public static String formatIntArgs(String text, int a, int b, int c) {
        return TextFormatter.hidden(2, text, a, b, c);
    }

    public static String formatInts(String text, int a, int b, int c) {
        return TextFormatter.hidden(3, text, a, b, c);
    }

    public static String join(String text, int a, int b, int c) {
        return TextFormatter.hidden(4, text, a, b, c);
    }

    public static String joinInts(String text, int a, int b, int c) {
        return TextFormatter.hidden(5, text, a, b, c);
    }

    public static String decode(String text, int a, int b, int c) {
        return TextFormatter.hidden(6, text, a, b, c);
    }

    public static String slice(String text, int a, int b, int c) {
        return TextFormatter.hidden(7, text, a, b, c);
    }
}

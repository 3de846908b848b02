/*
 * Static string helpers. The four that take an int triple append a TextFormatter placeholder under
 * their own helper number, 30 to 33, to the caller's builder, before any further text. The rest
 * wrap plain StringBuilder construction and concatenation.
 */
package app.text;

/**
 * Builds strings from plain parts and hidden ones; a hidden part is a placeholder (see
 * TextFormatter).
 */
public class StringBuilderFactory {

    /**
     * Appends to the caller's builder and returns its contents, so the builder keeps the
     * placeholder afterwards.
     */
    public static String buildString(int a, int b, int c, StringBuilder builder) {
        return builder.append(TextFormatter.hidden(30, a, b, c)).toString();
    }

    public static StringBuilder appendSlice(int a, int b, int c, StringBuilder builder, String text) {
        return builder.append(TextFormatter.hidden(31, a, b, c)).append(text);
    }

    public static StringBuilder appendChunk(int a, int b, int c, StringBuilder builder, String text) {
        return builder.append(TextFormatter.hidden(32, a, b, c)).append(text);
    }

    public static String toStringChunk(int a, int b, int c, StringBuilder builder) {
        return builder.append(TextFormatter.hidden(33, a, b, c)).toString();
    }

    public static StringBuilder create(String text) {
        return new StringBuilder(text);
    }

    public static StringBuilder create(String first, String second) {
        return new StringBuilder(first).append(second);
    }

    /**
     * The int goes in as decimal: "a", 7 and "x" give "a7x".
     */
    public static String create(StringBuilder builder, int value, String text) {
        return builder.append(value).append(text).toString();
    }

    public static String concat(String first, String second) {
        return first + second;
    }
}

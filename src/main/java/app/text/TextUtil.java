/*
 * Wraps a new StringBuilder around the given text.
 */
package app.text;

public class TextUtil {

    public static StringBuilder builder(String text) {
        return new StringBuilder(text);
    }
}

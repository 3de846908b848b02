package app.text;

/**
 * Helpers that pass three integers and an empty string to TextFormatter.
 */
public class IntFormatter {
    public static String toTextTriple(int c, int m, int y) {

        return TextFormatter.formatInts("",
                c,
                m,
                y);
    }

    public static String toTextTripleAlt(int c, int m, int y) {

        return TextFormatter.formatInts("",
                c,
                m,
                y);
    }
}

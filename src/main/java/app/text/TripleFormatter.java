/*
 * Turns three ints into one string by passing them, in the order v1, v2, v3, to Joiner.join with
 * an empty-string first argument. All eleven methods have the same body, so each one returns the
 * same string for the same inputs, whatever its suffix suggests.
 */
package app.text;

public class TripleFormatter {
    /**
     * The result comes entirely from Joiner.join, and the values go to it in parameter order.
     */
    public static String formatTriple(int v1, int v2, int v3) {
        return Joiner.join("", v1, v2, v3);
    }

    public static String formatTripleAlt(int v1, int v2, int v3) {
        return Joiner.join("", v1, v2, v3);
    }

    public static String formatTripleBuffered(int v1, int v2, int v3) {
        return Joiner.join("", v1, v2, v3);
    }

    public static String formatTripleFast(int v1, int v2, int v3) {
        return Joiner.join("", v1, v2, v3);
    }

    /**
     * No extra checks run here, despite the name; any int value, including a negative one, reaches
     * Joiner.join as it is.
     */
    public static String formatTripleSafe(int v1, int v2, int v3) {
        return Joiner.join("", v1, v2, v3);
    }

    public static String formatTripleChecked(int v1, int v2, int v3) {
        return Joiner.join("", v1, v2, v3);
    }

    public static String formatTripleIndexed(int v1, int v2, int v3) {
        return Joiner.join("", v1, v2, v3);
    }

    public static String formatTripleRaw(int v1, int v2, int v3) {
        return Joiner.join("", v1, v2, v3);
    }

    public static String formatTripleWide(int v1, int v2, int v3) {
        return Joiner.join("", v1, v2, v3);
    }

    public static String formatTripleCompact(int v1, int v2, int v3) {
        return Joiner.join("", v1, v2, v3);
    }

    /**
     * Behaves exactly like formatTriple, so changing one body alone would make the variants
     * differ.
     */
    public static String formatTripleDefault(int v1, int v2, int v3) {
        return Joiner.join("", v1, v2, v3);
    }
}

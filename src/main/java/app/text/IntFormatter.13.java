package app.text;

public class IntFormatter {

    /**
     * Joins three integers into a string.
     */
    public static String joinInts4(int x, int y, int z) {
        return Joiner.join("",
                x, y, z);
    }

    /**
     * Joins three integers into a string.
     */
    public static String joinIntsAlt(int x, int y, int z) {
        return Joiner.join("",
                x, y, z);
    }
}

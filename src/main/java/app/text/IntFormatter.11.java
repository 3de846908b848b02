package app.text;

public class IntFormatter {
    // Joins the three values with an empty separator.
    public static String concatInts(int a, int b, int c) {
        return aJoiner.join("",
                a, b, c);
    }
}

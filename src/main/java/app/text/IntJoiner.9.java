package app.text;

public class IntJoiner {
    // Passes an empty leading string and the three values on to TextFormatter.
    public static String joinInts3(int a, int b, int c) {
        return TextFormatter.join("",
                a, b, c);
    }
}

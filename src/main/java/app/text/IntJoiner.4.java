package app.text;

// Holds a static helper that builds a string from three integers by passing them to TextFormatter.
public class IntJoiner {

    public static String composeString(int a, int b, int c) {
        String result = TextFormatter.joinInts(
            "",
            a, b,c
        );
        return result;
    }
}

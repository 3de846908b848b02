package app.text;

public class IntJoiner {

    // Each method resolves a string from an empty seed and three int keys.

    public static String formatIntTriple(int a, int b, int c) {
        return StringResolver.resolve("",
                a, b, c);
    }

    public static String formatIntTripleAlt(int a, int b, int c) {
        return StringResolver.resolve("",
                a, b, c);
    }

    public static String formatIntTripleBackup(int a, int b, int c) {
        return StringResolver.resolve("",
                a, b, c);
    }
}

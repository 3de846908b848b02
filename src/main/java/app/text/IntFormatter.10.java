package app.text;

public class IntFormatter {

    public static String encodeTriple(int a, int b, int c) {
        return TextFormatter.format("",
                a, b, c);
    }

    public static String encodeTripleAlt(int a, int b, int c) {
        return TextFormatter.format("",
                a, b, c);
    }
}

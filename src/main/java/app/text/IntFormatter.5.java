package app.text;

public class IntFormatter {

    public static String formatTriple2(int i, int i1, int i2) {
        return TextFormatter.format("",
                i, i1, i2);
    }

    public static String formatTripleAlt(int i, int i1, int i2) {
        return TextFormatter.format("",
                i, i1, i2);
    }
}

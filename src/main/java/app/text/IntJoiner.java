package app.text;

public class IntJoiner {
    public static String joinInts(int i, int i1, int i2) {
        return TextFormatter.join("",
                i, i1, i2);
    }

    public static String joinIntsAlt(int i, int i1, int i2) {
        return TextFormatter.join("",
                i, i1, i2);
    }
}

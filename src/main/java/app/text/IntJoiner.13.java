package app.text;

public class IntJoiner {

    public static String joinThreeInts(int i, int i1, int i2) {
        return TextFormatter.format("",
                i, i1, i2);
    }

    public static String joinThreeIntsAlt(int i, int i1, int i2) {
        return TextFormatter.format("",
                i, i1, i2);
    }

    public static String joinThreeIntsCopy(int i, int i1, int i2) {
        return TextFormatter.format("",
                i, i1, i2);
    }

}

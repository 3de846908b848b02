package app.text;

public class IntJoiner {


    public static String formatInts(int i, int i1, int i2) {
        return Joiner.join("",
                i, i1, i2);
    }
}

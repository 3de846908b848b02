package app.text;

public class IntJoiner {

    public static String concatInts(int first, int second, int third) {
        return Joiner.joinInts("",
                first, second, third);
    }
}

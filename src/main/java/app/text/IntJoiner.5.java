package app.text;

public class IntJoiner {
    public static String joinInts2(int a, int b, int c) {
        return Joiner.join("", a, b, c);
    }
}

package app.text;

public class IntJoiner {

    public static String joinIntsA(int a, int b, int c) {
        return Joiner.join("", a, b, c);
    }

    public static String joinIntsB(int p, int q, int r) {
        return Joiner.join("", p, q, r);
    }

    public static String joinIntsC(int first, int second, int third) {
        return Joiner.join("", first, second, third);
    }

    public static String joinIntsD(int x, int y, int z) {
        return Joiner.join("", x, y, z);
    }
}

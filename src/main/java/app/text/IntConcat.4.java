package app.text;

public class IntConcat {


    public static String joinInts1(int i1, int i2, int i3) {
        return Joiner.join("", i1, i2, i3);
    }

    public static String joinInts2(int i1, int i2, int i3) {
        return Joiner.join("", i1, i2, i3);
    }

    public static String joinInts3(int i1, int i2, int i3) {
        return Joiner.join("", i1, i2, i3);
    }

    public static String joinInts4(int i1, int i2, int i3) {
        return Joiner.join("", i1, i2, i3);
    }
}

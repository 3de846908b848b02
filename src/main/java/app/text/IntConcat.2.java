package app.text;

public class IntConcat {

    // Each method passes a fixed string and its three arguments to Joiner.joinInts.
    public static String compose(int i, int i1, int i2) {
        return Joiner.joinInts("",
                i, i1, i2);
    }

    public static String assemble(int i, int i1, int i2) {
        return Joiner.joinInts("",
                i, i1, i2);
    }

    public static String render(int i, int i1, int i2) {
        return Joiner.joinInts("",
                i, i1, i2);
    }

    public static String join(int i, int i1, int i2) {
        return Joiner.joinInts("",
                i, i1, i2);
    }
}

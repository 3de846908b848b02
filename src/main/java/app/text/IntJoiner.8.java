package app.text;

public class IntJoiner {

    public static String joinIndices(int i, int i1, int i2) {
        return Joiner.joinInts("",
                i, i1, i2
        );
    }

    public static String joinIndicesAlt(int i1, int i2, int i3) {
        return Joiner.joinInts("",
                        i1, i2, i3
        );
    }

}

package app.text;

public class IntJoiner {

    public static String intsToText(int a, int b, int c) {
        return Joiner.joinInts("",
                a,
                b,
                c
        );
    }


}

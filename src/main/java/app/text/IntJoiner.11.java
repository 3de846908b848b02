package app.text;

public class IntJoiner {

    public static String formatTripleA(int primary, int secondary, int tertiary) {
        return TextFormatter.formatInts("",
                primary, secondary, tertiary);
    }

    public static String formatTripleB(int primary, int secondary, int tertiary) {
        return TextFormatter.formatInts("",
                primary, secondary, tertiary);
    }

    public static String formatTripleC(int primary, int secondary, int tertiary) {
        return TextFormatter.formatInts("",
                primary, secondary, tertiary);
    }

    public static String formatTripleD(int primary, int secondary, int tertiary) {
        return TextFormatter.formatInts("",
                primary, secondary, tertiary);
    }

    public static String formatTripleE(int primary, int secondary, int tertiary) {
        return TextFormatter.formatInts("",
                primary, secondary, tertiary);
    }
}

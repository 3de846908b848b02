package app.text;

public class IntFormatter {

    public static String formatTriple(int left, int middle, int right) {
        return TextFormatter.format("", left, middle, right);
    }

    public static String formatTripleCopy(int left, int middle, int right) {
        return TextFormatter.format(
            "",
            left,
            middle,
            right
        );
    }
}

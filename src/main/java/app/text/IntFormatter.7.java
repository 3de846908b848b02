package app.text;

public class IntFormatter {

    public static String formatFirstTriple(int first, int second, int third) {
        return TextFormatter.format("", first, second, third);
    }

    public static String formatSecondTriple(int first, int second, int third) {
        return TextFormatter.format("", first, second, third);
    }
}

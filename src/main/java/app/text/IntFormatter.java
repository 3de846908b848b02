package app.text;

public class IntFormatter {
    public static String joinInts(int first, int second, int third) {
        return TextFormatter.format("",
                first, second, third);
    }

    public static String formatInts(int first, int second, int third) {
        return TextFormatter.format("",
                first, second, third);
    }

}

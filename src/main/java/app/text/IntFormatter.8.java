package app.text;

public class IntFormatter {
    public static String concatInts(int first, int second, int third) {
        return TextFormatter.formatInts("",
                first, second, third);
    }
}

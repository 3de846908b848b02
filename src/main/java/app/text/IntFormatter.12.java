package app.text;

public class IntFormatter {
    public static String formatInts3(int i, int i1, int i2) {
        String result = TextFormatter.format("",
                i, i1, i2);
        return result;
    }
}

package app.text;

public class IntFormatter {

    public static String formatInts2(int i, int i1, int i2) {
        return TextFormatter.format("",
                i, i1, i2);
    }
}

package app.text;

public class IntConcat {

    public static String formatIntArgs(int a, int b, int c) {
        return TextFormatter.format("",
                a, b, c);
    }

    public static String formatInts(int a, int b, int c) {
        return TextFormatter.format("",
                a, b, c);
    }
}

package app.text;

public class IntConcat {

    /**
     * Hands the three values to {@link TextFormatter#formatIntArgs} with an empty string as first argument.
     */
    public static String concatInts(int first, int second, int third) {
        return TextFormatter.formatIntArgs("", first, second, third);
    }

}

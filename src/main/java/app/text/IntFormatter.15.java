package app.text;

public class IntFormatter {
    /**
     * Passes an empty pattern and the three values to {@link TextFormatter#format}.
     *
     * @param num first value
     * @param second second value
     * @param third third value
     *
     * @return the result of {@link TextFormatter#format}
     */
    public static String formatTripleA(final int num, final int second, final int third) {
        return TextFormatter.format("", num, second, third);
    }

    /**
     * Passes an empty pattern and the three values to {@link TextFormatter#format}.
     *
     * @param num first value
     * @param second second value
     * @param third third value
     *
     * @return the result of {@link TextFormatter#format}
     */
    public static String formatTripleB(final int num, final int second, final int third) {
        return TextFormatter.format("", num, second, third);
    }

    /**
     * Passes an empty pattern and the three values to {@link TextFormatter#format}.
     *
     * @param num first value
     * @param second second value
     * @param third third value
     *
     * @return the result of {@link TextFormatter#format}
     */
    public static String formatTripleC(final int num, final int second, final int third) {
        return TextFormatter.format("", num, second, third);
    }
}

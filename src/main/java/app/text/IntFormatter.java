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

    public static String joinInts2(int first, int second, int third) {
        return TextFormatter.format("",
                first, second, third);
    }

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

  public static String joinInts3(int a, int b, int c) {
    return TextFormatter.format(
        "",
        a,
        b,
        c);
  }

    public static String formatTriple2(int i, int i1, int i2) {
        return TextFormatter.format("",
                i, i1, i2);
    }

    public static String formatTripleAlt(int i, int i1, int i2) {
        return TextFormatter.format("",
                i, i1, i2);
    }

    public static String formatInts2(int i, int i1, int i2) {
        return TextFormatter.format("",
                i, i1, i2);
    }

    public static String formatFirstTriple(int first, int second, int third) {
        return TextFormatter.format("", first, second, third);
    }

    public static String formatSecondTriple(int first, int second, int third) {
        return TextFormatter.format("", first, second, third);
    }

    public static String concatInts(int first, int second, int third) {
        return TextFormatter.formatInts("",
                first, second, third);
    }

    /**
    * Helpers that pass three integers and an empty string to TextFormatter.
    */
    public static String toTextTriple(int c, int m, int y) {

        return TextFormatter.formatInts("",
                c,
                m,
                y);
    }

    public static String toTextTripleAlt(int c, int m, int y) {

        return TextFormatter.formatInts("",
                c,
                m,
                y);
    }

    public static String encodeTriple(int a, int b, int c) {
        return TextFormatter.format("",
                a, b, c);
    }

    public static String encodeTripleAlt(int a, int b, int c) {
        return TextFormatter.format("",
                a, b, c);
    }

    // Joins the three values with an empty separator.
    public static String concatInts2(int a, int b, int c) {
        return aJoiner.join("",
                a, b, c);
    }

    public static String formatInts3(int a, int b, int c) {
        return TextFormatter.format("",
                a, b, c);
    }

    /**
     * Joins three integers into a string.
     */
    public static String joinInts4(int x, int y, int z) {
        return Joiner.join("",
                x, y, z);
    }

    /**
     * Joins three integers into a string.
     */
    public static String joinIntsAlt(int x, int y, int z) {
        return Joiner.join("",
                x, y, z);
    }

	public static String decodeString1(int a, int b, int c) {
		return TextFormatter.format("", a, b, c);
	}
	
	public static String decodeString2(int a, int b, int c) {
		return TextFormatter.format("", a, b, c);
	}
	
	public static String decodeString3(int a, int b, int c) {
		return TextFormatter.format("", a, b, c);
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

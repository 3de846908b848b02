/*
 * Static helpers that each forward their three int arguments, in the order received, with a string
 * literal to TextFormatter.formatIntArgs, TextFormatter.format, Joiner.joinInts or Joiner.join,
 * and return that call's result unchanged. The class keeps no fields or shared state, so the
 * methods can be called in any order and from any caller.
 */
package app.text;

// Helpers that each format three ints through the shared text formatter.
public class IntConcat {

	/**
	 * decodeFirst through decodeSixth have the same body, so each makes the identical call for the
	 * same first, second and third values.
	 */
	public static String decodeFirst(int first, int second, int third) {
		return TextFormatter.formatIntArgs("", first, second, third);
	}

	public static String decodeSecond(int first, int second, int third) {
		return TextFormatter.formatIntArgs("", first, second, third);
	}

	public static String decodeThird(int first, int second, int third) {
		return TextFormatter.formatIntArgs("", first, second, third);
	}

	public static String decodeFourth(int first, int second, int third) {
		return TextFormatter.formatIntArgs("", first, second, third);
	}

	public static String decodeFifth(int first, int second, int third) {
		return TextFormatter.formatIntArgs("", first, second, third);
	}

	public static String decodeSixth(int first, int second, int third) {
		return TextFormatter.formatIntArgs("", first, second, third);
	}

    // Each method passes a fixed string and its three arguments to Joiner.joinInts.
    public static String compose(int i, int i1, int i2) {
        // The arguments go on positionally as i, i1, i2, so swapping parameters at a call site
        // changes the output order.
        return Joiner.joinInts("",
                i, i1, i2);
    }

    public static String assemble(int i, int i1, int i2) {
        return Joiner.joinInts("",
                i, i1, i2);
    }

    public static String render(int i, int i1, int i2) {
        return Joiner.joinInts("",
                i, i1, i2);
    }

    public static String join(int i, int i1, int i2) {
        return Joiner.joinInts("",
                i, i1, i2);
    }

    /**
     * Hands the three values to {@link TextFormatter#formatIntArgs} with an empty string as first argument.
     */
    public static String concatInts(int first, int second, int third) {
        return TextFormatter.formatIntArgs("", first, second, third);
    }

    /**
     * joinInts1 to joinInts4 call Joiner.join, a different method from the Joiner.joinInts used by
     * compose, assemble, render and join.
     */
    public static String joinInts1(int i1, int i2, int i3) {
        return Joiner.join("", i1, i2, i3);
    }

    public static String joinInts2(int i1, int i2, int i3) {
        return Joiner.join("", i1, i2, i3);
    }

    public static String joinInts3(int i1, int i2, int i3) {
        return Joiner.join("", i1, i2, i3);
    }

    public static String joinInts4(int i1, int i2, int i3) {
        return Joiner.join("", i1, i2, i3);
    }

    /**
     * Despite its name, this method calls TextFormatter.format rather than
     * TextFormatter.formatIntArgs, which concatInts and decode use.
     */
    public static String formatIntArgs(int a, int b, int c) {
        return TextFormatter.format("",
                a, b, c);
    }

    public static String formatInts(int a, int b, int c) {
        return TextFormatter.format("",
                a, b, c);
    }

    /**
     * decode makes the same call as concatInts and the six decodeN methods.
     */
    public static String decode(int first, int second, int third) {
        return TextFormatter.formatIntArgs("", first, second, third);
    }
}

package app.text;

// Helpers that each format three ints through the shared text formatter.
public class IntConcat {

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
}

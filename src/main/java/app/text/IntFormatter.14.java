package app.text;

public class IntFormatter {
	public static String decodeString1(int a, int b, int c) {
		return TextFormatter.format("", a, b, c);
	}
	
	public static String decodeString2(int a, int b, int c) {
		return TextFormatter.format("", a, b, c);
	}
	
	public static String decodeString3(int a, int b, int c) {
		return TextFormatter.format("", a, b, c);
	}
}

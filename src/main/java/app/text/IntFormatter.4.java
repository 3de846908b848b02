package app.text;

public class IntFormatter {

  public static String joinInts3(int a, int b, int c) {
    return TextFormatter.format(
        "",
        a,
        b,
        c);
  }
}

package app.text;

/** Process-wide switches. clientMode routes engines through ClientSession (the JDK's providers). */
public class RuntimeFlags {
    public static boolean clientMode = false;
}

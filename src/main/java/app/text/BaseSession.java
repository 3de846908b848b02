package app.text;

/** Session defaults; clientMode is RuntimeFlags.clientMode. */
public class BaseSession extends RuntimeFlags {
    public static byte[] defaultBytes = new byte[0];
}

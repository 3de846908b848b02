package app.text;

/** Session defaults; clientMode is RuntimeFlags.clientMode. */
public class BaseSession extends RuntimeFlags {
}

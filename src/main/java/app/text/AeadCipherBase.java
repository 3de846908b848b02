package app.text;

/**
 * The base of the authenticated cipher modes.
 */
public class AeadCipherBase {
}

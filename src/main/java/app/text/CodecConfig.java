package app.text;

/** Settings handed to a codec stage. */
public class CodecConfig {
}

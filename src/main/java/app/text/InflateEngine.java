package app.text;

import java.util.zip.Inflater;

/**
 * The decompressor: raw DEFLATE (java.util.zip).
 */
public class InflateEngine {
    public final Inflater inflater = new Inflater(true);
}

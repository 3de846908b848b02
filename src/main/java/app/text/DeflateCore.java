package app.text;

import java.util.zip.Deflater;

/**
 * The compressor: raw DEFLATE (java.util.zip), its flush mode (0 none, 1 finish, 2 finished,
 * 3 sync flush) and its bit buffer.
 */
public class DeflateCore {
    public int flushMode;
    public final BitBuffer bits = new BitBuffer();
    public final Deflater deflater = new Deflater(Deflater.DEFAULT_COMPRESSION, true);

    /**
     * Nothing is left to flush: no flush is under way.
     */
    public boolean isDrained() {
        return flushMode != 3;
    }
}

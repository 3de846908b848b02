package app.text;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.DataFormatException;

/**
 * Reads raw DEFLATE data from source and hands out the inflated bytes; at the end of the
 * compressed data it checks the trailer (none here; subclasses read theirs).
 */
public class InflatingStream extends InputStream {
    public final InputStream source;
    public long consumed;
    private final InflateEngine engine;
    private final byte[] input;
    private int inputLength;
    private boolean ended;

    public InflatingStream(InputStream source, InflateEngine engine, int bufferSize) {
        this.source = source;
        this.engine = engine;
        this.input = new byte[bufferSize];
    }

    @Override
    public int read() throws IOException {
        byte[] one = new byte[1];
        return read(one, 0, 1) == -1 ? -1 : one[0] & 0xFF;
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        if (ended) {
            return -1;
        }
        try {
            while (true) {
                int count = engine.inflater.inflate(buffer, offset, length);
                if (count > 0 || length == 0) {
                    return count;
                }
                if (engine.inflater.finished()) {
                    ended = true;
                    checkTrailer();
                    return -1;
                }
                if (engine.inflater.needsDictionary()) {
                    throw new CodecException(TextFormatter.hidden(40, 1, 0, 0));
                }
                inputLength = source.read(input);
                if (inputLength == -1) {
                    throw new EOFException();
                }
                consumed += inputLength;
                engine.inflater.setInput(input, 0, inputLength);
            }
        } catch (DataFormatException e) {
            throw new CodecException(e);
        }
    }

    /**
     * The next count bytes after the compressed data: those the inflater was given but did not
     * use first, then more from source.
     */
    public byte[] readBytes(int count) throws IOException {
        byte[] bytes = new byte[count];
        int left = Math.min(engine.inflater.getRemaining(), count);
        System.arraycopy(input, inputLength - engine.inflater.getRemaining(), bytes, 0, left);
        while (left < count) {
            int read = source.read(bytes, left, count - left);
            if (read == -1) {
                throw new EOFException();
            }
            left += read;
        }
        return bytes;
    }

    public void checkTrailer() throws IOException {
    }
}

package app.text;

import java.io.IOException;
import java.util.zip.Deflater;

/**
 * Feeds data through the compressor to the sink, one buffer at a time.
 */
public class DeflateState {
    public final DeflateCore core = new DeflateCore();
    public final OutputWrapper sink;
    public final byte[] buffer = new byte[4096];

    public DeflateState(OutputWrapper sink) {
        this.sink = sink;
    }

    public void feed(byte[] bytes, int offset, int length) throws IOException {
        core.deflater.setInput(bytes, offset, length);
        while (!core.deflater.needsInput()) {
            sink.write(buffer, 0, core.deflater.deflate(buffer));
        }
    }

    /**
     * One step of the current flush mode; returns the bytes written.
     */
    public int deflate() throws IOException {
        int count;
        if (core.flushMode == 1 || core.flushMode == 2) {
            core.deflater.finish();
            count = core.deflater.deflate(buffer);
            if (core.deflater.finished()) {
                core.flushMode = 2;
            }
        } else {
            count = core.deflater.deflate(buffer, 0, buffer.length, core.flushMode == 3 ? Deflater.SYNC_FLUSH : Deflater.NO_FLUSH);
            if (count < buffer.length) {
                core.flushMode = 0;
            }
        }
        sink.write(buffer, 0, count);
        return count;
    }

    /**
     * Writes the low 16 bits of value, low byte first.
     */
    public void putWord(int value) throws IOException {
        sink.write(new byte[]{(byte) value, (byte) (value >> 8)}, 0, 2);
    }
}

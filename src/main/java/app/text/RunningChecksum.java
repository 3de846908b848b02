package app.text;

import java.util.zip.Adler32;

/**
 * The Adler-32 checksum of the bytes seen so far, as zlib's trailer holds it.
 */
public class RunningChecksum {
    private final Adler32 adler = new Adler32();

    public void update(byte[] bytes, int offset, int length) {
        adler.update(bytes, offset, length);
    }

    public byte[] checksumBytes() {
        long value = adler.getValue();
        return new byte[]{(byte) (value >> 24), (byte) (value >> 16), (byte) (value >> 8), (byte) value};
    }
}

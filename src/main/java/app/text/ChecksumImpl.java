/*
 * Computes a running CRC-32 and writes checksum values into buffers as big-endian bytes.
 */
package app.text;

import java.util.zip.CRC32;

/** CRC-32 over everything it is given, written big-endian. */
public class ChecksumImpl extends BlockChecksum {
    public final CRC32 crc = new CRC32();

    @Override
    public long update(byte[] data, int offset, int length) {
        // The CRC keeps accumulating across calls, so each returned value covers every byte passed
        // since the object was created.
        crc.update(data, offset, length);
        return crc.getValue();
    }

    @Override
    public void setValue(long value, byte[] out, int offset, int length) {
        for (int i = length - 1; i >= 0; i--, value >>>= 8) out[offset + i] = (byte) value;
    }
}

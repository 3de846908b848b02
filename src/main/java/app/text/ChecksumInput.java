/*
 * The checksum trailer is a CRC-32 over exactly the payload bytes, written big-endian, so a
 * message built by finish passes getBytes unchanged. createChecksum supplies a fresh checksum for
 * each use, because a used one would carry earlier bytes into its sum.
 */
package app.text;

import java.io.ByteArrayOutputStream;

/**
 * Payload followed by a four-byte checksum: update and finish build it, the byte[] constructor
 * and getBytes check and strip it.
 */
public class ChecksumInput {
    public ByteArrayOutputStream payload = new ByteArrayOutputStream();
    public byte[] received;

    public ChecksumInput() {
    }

    public ChecksumInput(byte[] received) {
        this.received = received;
    }

    public BlockChecksum createChecksum() {
        return new ChecksumImpl();
    }

    public void update(byte[] data) {
        update(data, 0, data.length);
    }

    public void update(byte[] data, int offset, int length) {
        payload.write(data, offset, length);
    }

    public byte[] finish() {
        byte[] data = payload.toByteArray(), out = new byte[data.length + 4];
        System.arraycopy(data, 0, out, 0, data.length);
        // One fresh checksum sums the payload and another only writes that value into the last
        // four bytes; for example, 0x1234ABCD becomes 12 34 AB CD.
        createChecksum().setValue(createChecksum().update(data, 0, data.length), out, data.length, 4);
        return out;
    }

    /** @return the payload; a wrong checksum throws. */
    public byte[] getBytes() {
        // received must hold at least four bytes; a message of exactly four bytes gives an empty
        // payload.
        int n = received.length - 4;
        byte[] expected = new byte[4], data = new byte[n];
        System.arraycopy(received, 0, data, 0, n);
        BlockChecksum checksum = createChecksum();
        checksum.setValue(checksum.update(data, 0, n), expected, 0, 4);
        // A difference in any trailer byte throws CodecException with code 446 before anything is
        // returned.
        for (int i = 0; i < 4; i++) if (expected[i] != received[n + i]) throw new CodecException(446, "checksum mismatch");
        return data;
    }
}

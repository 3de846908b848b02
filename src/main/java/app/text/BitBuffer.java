package app.text;

/**
 * Bits waiting to go out, least significant first, as DEFLATE packs them.
 */
public class BitBuffer {
    public int pendingBits;
    private long bits;
    private final java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();

    public boolean isEmpty() {
        return pendingBits == 0 && bytes.size() == 0;
    }

    public void writeBits(int value, int count) {
        bits |= (value & ((1L << count) - 1)) << pendingBits;
        pendingBits += count;
        while (pendingBits >= 8) {
            bytes.write((int) (bits & 0xFF));
            bits >>>= 8;
            pendingBits -= 8;
        }
    }

    public void alignToByte() {
        if (pendingBits > 0) {
            writeBits(0, 8 - pendingBits);
        }
    }

    /**
     * Moves the whole bytes out into buffer; returns how many.
     */
    public int drain(byte[] buffer, int offset, int length) {
        byte[] ready = bytes.toByteArray();
        int count = Math.min(length, ready.length);
        System.arraycopy(ready, 0, buffer, offset, count);
        bytes.reset();
        bytes.write(ready, count, ready.length - count);
        return count;
    }
}

package app.text;

import java.util.Arrays;

/** A growing byte buffer; count is the number of bytes written. */
public class ByteSink {
    public byte[] buffer = new byte[32];
    public int count;

    public void writeByte(byte b) {
        if (count == buffer.length) buffer = Arrays.copyOf(buffer, count * 2);
        buffer[count++] = b;
    }

    public void writeBytes(byte[] data) {
        for (byte b : data) writeByte(b);
    }

    public byte[] toByteArray() {
        return Arrays.copyOf(buffer, count);
    }
}

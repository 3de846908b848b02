package app.text;

/** A saved state: one mode byte followed by its data. */
public class Checkpoint extends BaseState {
    public int mode;
    public byte[] data = new byte[0];

    public byte[] toBytes() {
        byte[] out = new byte[data.length + 1];
        out[0] = (byte) mode;
        System.arraycopy(data, 0, out, 1, data.length);
        return out;
    }

    public void fromBytes(byte[] src) {
        mode = src[0] & 0xff;
        data = new byte[src.length - 1];
        System.arraycopy(src, 1, data, 0, data.length);
    }
}

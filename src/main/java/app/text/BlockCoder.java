package app.text;

/**
 * One element inside a DER structure. decode reads the element at an offset into tagValue and
 * value; decodeBlock reads its header (end is where it stops, wideEnd marks an indefinite length)
 * and advance moves past it.
 */
public class BlockCoder {
    public int tagValue = 48;
    public byte[] value = new byte[0];
    public boolean enabled;
    public boolean finished;
    public boolean wideEnd;
    public int end;
    public int length;
    public int blockSize;

    /** Keeps the content of an element of this coder's tag. */
    public void load(byte[] content) {
        value = content;
    }

    public byte[] getEncoded() {
        return EncodingBuffer.wrap(tagValue, value);
    }

    public int decode(byte[] input, int offset) {
        enabled = offset + 1 < input.length;
        if (!enabled) return offset;
        int[] h = EncodingBuffer.header(input, offset);
        tagValue = input[offset] & 0xff;
        value = new byte[h[1]];
        System.arraycopy(input, h[0], value, 0, h[1]);
        end = h[0] + h[1];
        return end;
    }

    /** @return the offset of the content; end is set to the element's end. */
    public int decodeBlock(byte[] input, int offset) {
        wideEnd = (input[offset + 1] & 0xff) == 0x80;
        if (wideEnd) {
            end = input.length;
            return offset + 2;
        }
        int[] h = EncodingBuffer.header(input, offset);
        end = h[0] + h[1];
        length = h[1];
        return h[0];
    }

    public int advance(byte[] input, int offset) {
        finished = true;
        return Math.max(offset, end);
    }

    public int byteAt(byte[] input, int i) {
        return input[i] & 0xff;
    }

    public int process(byte[] data, int pos) {
        return decodeBlock(data, pos);
    }

    public void encode(EncodingBuffer output) throws CodecException {
        output.writeBytes(getEncoded());
    }
}

package app.text;

/** The object identifier that opens an algorithm identifier: id in dotted form, start and length of its element. */
public class MethodId extends BlockCoder {
    public String id = "";
    public int start;

    @Override
    public int decode(byte[] input, int offset) {
        start = offset;
        int next = super.decode(input, offset);
        enabled = enabled && tagValue == 6;
        if (!enabled) return offset;
        id = new EncodingBuffer(getEncoded()).stringValue();
        end = next - offset;
        return next;
    }
}

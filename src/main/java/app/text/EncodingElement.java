package app.text;

/** A child of a composite element. */
public class EncodingElement extends BlockCoder {
    public void encodeInto(EncodingBuffer buffer) throws CodecException {
        encode(buffer);
    }
}

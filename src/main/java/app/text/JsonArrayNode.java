/*
 * Encoder with tag 49 that creates RecordCoder instances and encodes each child into a fresh
 * buffer, then tags that buffer and writes its bytes to the output.
 */
package app.text;

public class JsonArrayNode extends BaseEncoder {
    public JsonArrayNode() {
        this.tag = 49;
    }

    @Override
    public BlockCoder newCoder() {
        return new RecordCoder();
    }

    @Override
    public void encode(EncodingBuffer out) throws CodecException {
        EncodingBuffer body = new EncodingBuffer();
        for (int i = 0; i < this.children.size(); i++) {
            if (this.children.get(i) instanceof BlockCoder) {
                ((BlockCoder) this.children.get(i)).encode(body);
            } else {
                // Any child that is not a BlockCoder aborts encoding before anything is written to
                // out, since the body buffer is only copied out at the end.
                throw new CodecException(222, EncoderMessages.get(551, 61, 'H'));
            }
        }
        body.tag = this.tag;
        out.write(body.toBytes());
    }
}

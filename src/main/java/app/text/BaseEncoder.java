/*
 * Encodes a constructed element: each child encodes itself into a fresh buffer, and the buffer's
 * bytes are then written to the output.
 */
package app.text;

import java.util.ArrayList;
import java.util.List;

/** A constructed element whose children encode themselves; code and tag are its tag byte. */
public class BaseEncoder extends BlockCoder {
    public List<Object> children = new ArrayList<>();
    public int code;
    public int tag;

    public BlockCoder createNode() {
        return newCoder();
    }

    public BlockCoder newCoder() {
        return new BlockCoder();
    }

    public void encodeTo(EncodingBuffer buf) throws CodecException {
        EncodingBuffer body = new EncodingBuffer();
        // Every child must be a BlockCoder; any other object throws ClassCastException.
        for (Object child : children) ((BlockCoder) child).encode(body);
        // A nonzero tag overrides code.
        body.tag = tag != 0 ? tag : code;
        buf.write(body.toBytes());
    }

    @Override
    public void encode(EncodingBuffer out) throws CodecException {
        encodeTo(out);
    }
}

package app.text;

/** The parameters that follow an algorithm identifier, decoded by the coder of that algorithm. */
public class FilterState {
    public int tag;
    public boolean filtering = true;
    public boolean enabled;
    public BlockCoder coder;

    public FilterState(int tag) {
        this.tag = tag;
    }

    public int applyFilter(byte[] input, int offset, BlockCoder parameters) {
        coder = parameters;
        int next = parameters.decode(input, offset);
        enabled = parameters.enabled;
        return next;
    }

    public void encode(EncodingBuffer output) throws CodecException {
        if (coder != null) coder.encode(output);
    }
}

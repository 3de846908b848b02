package app.text;

/** The identity digest: data that is already a hash passes through unchanged. */
public class ByteSource extends BufferedDigest {
    @Override
    public byte[] compute(byte[] data) {
        count = data.length * 8;
        return data;
    }

    public byte[] wrap(byte[] data) {
        return digest(data);
    }
}

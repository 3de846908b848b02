package app.text;

import java.io.ByteArrayOutputStream;
import java.security.MessageDigest;

import org.bouncycastle.jce.provider.BouncyCastleProvider;

/**
 * A digest that collects its input: count is the output size in bits, pending the result of the
 * last finishCopy and output that of the last digest call. compute hashes with the JDK's digest
 * of the given name, or Bouncy Castle's where the JDK has none.
 */
public class BufferedDigest {
    public String algorithm;
    public int count;
    public byte[] output;
    public byte[] pending;
    public ByteArrayOutputStream input = new ByteArrayOutputStream();

    public BufferedDigest() {
    }

    public BufferedDigest(String algorithm, int bits) {
        this.algorithm = algorithm;
        this.count = bits;
    }

    public byte[] compute(byte[] data) {
        try {
            try {
                return MessageDigest.getInstance(algorithm).digest(data);
            } catch (java.security.NoSuchAlgorithmException e) {
                return MessageDigest.getInstance(algorithm, new BouncyCastleProvider()).digest(data);
            }
        } catch (Exception e) {
            throw new CodecException(e);
        }
    }

    public void update(byte[] data, int offset, int length) {
        input.write(data, offset, length);
    }

    public void reset() {
        input.reset();
    }

    /** Adds the range, finishes into pending and starts over. */
    public void finishCopy(byte[] data, int offset, int length) {
        update(data, offset, length);
        pending = compute(input.toByteArray());
        reset();
    }

    public byte[] digest(byte[] data) {
        return digest(data, 0, data.length);
    }

    public byte[] digest(byte[] data, int offset, int length) {
        finishCopy(data, offset, length);
        output = pending;
        return output;
    }

    public byte[] digestRange(byte[] data, int offset, int length) {
        return digest(data, offset, length);
    }
}

package app.text;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * A keyed digest (the JDK's Mac of the given name). update leaves the MAC of all input so far in
 * output.
 */
public class CipherEngine extends BufferedDigest {
    public byte[] key;

    public CipherEngine(String algorithm, int bits) {
        super(algorithm, bits);
    }

    public void setKey(byte[] key) throws CryptoException {
        this.key = key;
    }

    public void init(byte[] key) throws CryptoException {
        setKey(key);
    }

    @Override
    public byte[] compute(byte[] data) {
        try {
            Mac mac = Mac.getInstance(algorithm);
            mac.init(new SecretKeySpec(key, algorithm));
            return mac.doFinal(data);
        } catch (Exception e) {
            throw new CodecException(e);
        }
    }

    @Override
    public void update(byte[] data, int offset, int length) {
        super.update(data, offset, length);
        output = compute(input.toByteArray());
    }

    public byte[] doFinal(byte[] data) {
        return digest(data);
    }
}

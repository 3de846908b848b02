package app.text;

/** Folds a second array into a key: each output byte is key XOR the data bytes that fall on it. */
public class ByteMixer {
    public static byte[] mix(byte[] key, byte[] data, int length) {
        byte[] out = new byte[length];
        for (int i = 0; i < length; i++) out[i] = key[i % key.length];
        for (int i = 0; i < data.length; i++) out[i % length] ^= data[i];
        return out;
    }
}

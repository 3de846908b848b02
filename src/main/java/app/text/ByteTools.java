package app.text;

public class ByteTools {
    public static byte[] dropFirstByte(byte[] data) {
        byte[] rest = new byte[data.length - 1];
        System.arraycopy(data, 1, rest, 0, rest.length);
        return rest;
    }

    /** @return the registered digest of that name (CryptoUtil.getDigest). */
    public static BufferedDigest getDigest(String name) throws CryptoException {
        return CryptoUtil.getDigest(name);
    }
}

package app.text;

/**
 TEA (XXTEA) block cipher with a 64-bit block and a 128-bit key.
 */
public class TeaCipher extends BlockCipher {

    /// Encrypt the data in place with the four-word key.
    public static void bteaEncrypt(byte[] data, int[] key) {
        int v;
        int p;

        int n = data.length;
        // len counts whole 32-bit words. Trailing bytes beyond a multiple of four are neither read
        // nor written.
        int len = n >>> 2;
        // Example: 8 bytes give len 2 and 6 + 26 = 32 cycles. Under four bytes len is 0 and the
        // division throws ArithmeticException.
        int q = 6 + 52 / len;

        int delta = 0x9e3779b9;
        int y, x;
        int sum = 0;
        int[] values = new int[len];

        for (p = 0; p < len; p++) {
            values[p] = readWord(data, p * 4);
        }
        int last = len - 1;
        x = values[last];

        do {
            sum += delta;
            // Two bits of sum, combined with p & 3, pick the key word for each step of this cycle.
            v = ((sum >>> 2) & 3);
            for (p = 0; p < last; p++) {
                y = values[p + 1];
                values[p] +=
                        ((x >>> 5) ^ (y << 2)) +
                        ((y >>> 3) ^
                                (x << 4)) ^ ((y ^ sum) + (x ^ key[p & 3 ^
                                                                   v]));
                x = values[p];
            }
            y = values[0];
            // After the inner loop p equals last, so the key index here uses last.
            values[last] +=
                    ((x >>> 5) ^ (y << 2)) +
                    ((y >>> 3) ^
                            (x << 4)) ^ ((y ^ sum) +
                                              (x ^
                                                      key[p & 3 ^
                                                          v]));
            x = values[last];
        } while (--q > 0);

        for (p = 0; p < len; p++) {
            writeWord(values[p], data, p * 4);
        }
    }

    /// Read the four 32-bit key words from binary data.
    public static void readKey(byte[] data, int[] key) {
        // data needs at least 16 bytes and key at least four slots.
        for (int i = 0; i < 4; i++) {
            key[i] = readWord(data, i * 4);
        }
    }

    /// Get a 32-bit integer word from binary data.
    public static int readWord(byte[] data, int i) {
        // Big-endian. The & 0xff stops negative bytes from sign-extending. writeWord is the
        // inverse.
        int result = (((int) data[i]) & 0xff) << 24;
        result |= (((int) data[i + 1]) & 0xff) << 16;
        result |= (((int) data[i + 2]) & 0xff) << 8;
        result |= (((int) data[i + 3]) & 0xff);
        return result;
    }

    /// Set up the key, IV and block parameters of the cipher.
    public TeaCipher() {
        keyParams = new BlockParams[] {
                new BlockParams(128, 128, 0)};
        ivParams = new BlockParams[] {
                new BlockParams(64, 2147483615, 32)};
        ivBits = 64;
        blockBits = 64;
        keyBits = 128;

        rounds = 1;
        version = 1;
    }

    @Override
    public void generateIv() {
        // 64 / 8 = 8 random bytes.
        byte[] ivData = CryptoUtil.randomBytes(ivBits / 8);
        setIv(ivData);
    }

    @Override
    public void generateKey() throws CryptoException {
        // 128 / 8 = 16 random bytes.
        byte[] key = CryptoUtil.randomBytes(keyBits / 8);
        setKey(key);
    }

    /// Create a new transform instance for encryption.
    /// @param key The encryption key.
    /// @param iv The IV.
    @Override
    public BlockTransform createEncryptor(byte[] key, byte[] iv) {
        return new BlockEncryptor(key, iv, rounds, version, blockBits);
    }

    /// Create a new transform instance for decryption.
    /// @param key The decryption key.
    /// @param iv The IV.
    @Override
    public BlockTransform createDecryptor(byte[] key, byte[] iv) {
        return new BlockDecryptor(key, iv, rounds, version, blockBits);
    }

    /// Write a 32-bit integer word into binary data.
    public static void writeWord(int word, byte[] data, int i) {
        data[i] = (byte) (word >>> 24);
        data[i + 1] = (byte) (word >>> 16);
        data[i + 2] = (byte) (word >>> 8);
        data[i + 3] = (byte) (word);
    }
}

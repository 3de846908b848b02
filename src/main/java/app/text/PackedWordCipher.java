package app.text;

/**
 * Packs a DES key (8 bytes) into a key bank.
 */
public class PackedWordCipher implements SymmetricCipher {

    /**
     * The 8 key bytes from offset go into the first two words of bank, high byte first.
     */
    public static void packWords(byte[] key, int offset, int[] bank) {
        for (int i = 0; i < 8; i++) {
            bank[i / 4] |= (key[offset + i] & 0xFF) << (24 - 8 * (i % 4));
        }
    }

    static byte[] unpack(int[] bank) {
        byte[] key = new byte[8];
        for (int i = 0; i < 8; i++) {
            key[i] = (byte) (bank[i / 4] >>> (24 - 8 * (i % 4)));
        }
        return key;
    }
}

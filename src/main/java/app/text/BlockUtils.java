/*
 * Builds two fixed byte tables from nibble tables once, at class load, then uses them for key
 * setup and for encrypting one block. expandKey splits the key into even and odd words for the 40
 * subkeys, and derives the reversed sbox words that fill the four 256-entry tables.
 * processAlternate reads only those subkeys and tables, through tableLookup. The caller owns both
 * arrays: subkeys must hold 40 ints and tables 1024, and expandKey must fill them before any block
 * is encrypted. Words are read and written little-endian throughout.
 */
package app.text;

/**
 * The key schedule, key-dependent tables and encryption of the 16-byte cipher that
 * BlockCipherEngine decrypts with (Twofish: 40 subkeys, four 256-word tables, eight double
 * rounds, little-endian words).
 */
public class BlockUtils {
    /**
     * Rows 4q to 4q+3 are the four nibble tables that build table q in the static block; each row
     * has 16 entries indexed by a nibble.
     */
    private static final int[][] Q_NIBBLES = {
            {0x8, 0x1, 0x7, 0xD, 0x6, 0xF, 0x3, 0x2, 0x0, 0xB, 0x5, 0x9, 0xE, 0xC, 0xA, 0x4},
            {0xE, 0xC, 0xB, 0x8, 0x1, 0x2, 0x3, 0x5, 0xF, 0x4, 0xA, 0x6, 0x7, 0x0, 0x9, 0xD},
            {0xB, 0xA, 0x5, 0xE, 0x6, 0xD, 0x9, 0x0, 0xC, 0x8, 0xF, 0x3, 0x2, 0x4, 0x7, 0x1},
            {0xD, 0x7, 0xF, 0x4, 0x1, 0x2, 0x6, 0xE, 0x9, 0xB, 0x3, 0x0, 0x8, 0x5, 0xC, 0xA},
            {0x2, 0x8, 0xB, 0xD, 0xF, 0x7, 0x6, 0xE, 0x3, 0x1, 0x9, 0x4, 0x0, 0xA, 0xC, 0x5},
            {0x1, 0xE, 0x2, 0xB, 0x4, 0xC, 0x3, 0x7, 0x6, 0xD, 0xA, 0x5, 0xF, 0x9, 0x0, 0x8},
            {0x4, 0xC, 0x7, 0x5, 0x1, 0x6, 0x9, 0xA, 0x0, 0xE, 0xD, 0x8, 0x2, 0xB, 0x3, 0xF},
            {0xB, 0x9, 0x5, 0x1, 0xC, 0x3, 0xD, 0xE, 0x6, 0x4, 0x7, 0xF, 0x2, 0x0, 0x8, 0xA}};
    /**
     * Entry [i][j] is the factor that column applies to its input for output byte i of column j.
     */
    private static final int[][] MDS = {{0x01, 0xEF, 0x5B, 0x5B}, {0x5B, 0xEF, 0xEF, 0x01}, {0xEF, 0x5B, 0x01, 0xEF}, {0xEF, 0x01, 0xEF, 0x5B}};
    /**
     * Row r times the eight key bytes of one group gives byte r of that group's sbox word.
     */
    private static final int[][] RS = {
            {0x01, 0xA4, 0x55, 0x87, 0x5A, 0x58, 0xDB, 0x9E},
            {0xA4, 0x56, 0x82, 0xF3, 0x1E, 0xC6, 0x68, 0xE5},
            {0x02, 0xA1, 0xFC, 0xC1, 0x47, 0xAE, 0x3D, 0x19},
            {0xA4, 0x55, 0x87, 0x5A, 0x58, 0xDB, 0x9E, 0x03}};
    /** The permutation (0 q0, 1 q1) of each byte position before key word i is added, and last. */
    private static final int[][] LAYERS = {{0, 0, 1, 1}, {0, 1, 0, 1}, {1, 1, 0, 0}, {1, 0, 0, 1}};
    private static final int[] LAST = {1, 0, 1, 0};
    /**
     * Filled once by the static block below; chain indexes these with a q number of 0 or 1 from
     * LAYERS and LAST.
     */
    private static final int[][] Q = {new int[256], new int[256]};

    static {
        for (int q = 0; q < 2; q++) {
            for (int x = 0; x < 256; x++) {
                int[][] t = {Q_NIBBLES[4 * q], Q_NIBBLES[4 * q + 1], Q_NIBBLES[4 * q + 2], Q_NIBBLES[4 * q + 3]};
                // Each byte is split into its high nibble a and low nibble b, which go through two
                // mixing rounds.
                int a = x >>> 4, b = x & 15;
                for (int round = 0; round < 2; round++) {
                    int a1 = a ^ b;
                    // b1 is a XOR b rotated right one bit within four bits XOR a's low bit moved
                    // to bit 3; for example, a=2 and b=3 gives 2^9^0 = 11.
                    int b1 = (a ^ ((b >>> 1) | (b << 3)) ^ (8 * a)) & 15;
                    a = t[2 * round][a1];
                    b = t[2 * round + 1][b1];
                }
                // The result puts the final b in the high nibble and the final a in the low
                // nibble.
                Q[q][x] = (b << 4) | a;
            }
        }
    }

    /**
     * Carry-less multiply: a is XORed into the product for each set bit of b, and a doubles each
     * step; for example, 3 times 3 is 3^6 = 5. Both polynomials passed in have bit 8 set, so each
     * reduction clears it and a byte input gives a byte result.
     */
    private static int multiply(int a, int b, int polynomial) {
        int product = 0;
        for (; b != 0; b >>>= 1) {
            if ((b & 1) != 0) {
                product ^= a;
            }
            a <<= 1;
            if ((a & 0x100) != 0) {
                a ^= polynomial;
            }
        }
        return product;
    }

    /**
     * The q chain of byte position j for input byte x under key words list (list[0] outermost).
     */
    private static int chain(int j, int x, int[] list) {
        int y = x;
        // The last key word is applied innermost. A 16-byte key gives two words, so only LAYERS
        // rows 1 and 0 are used; a 32-byte key uses all four rows.
        for (int layer = list.length - 1; layer >= 0; layer--) {
            y = Q[LAYERS[layer][j]][y] ^ ((list[layer] >>> (8 * j)) & 0xFF);
        }
        return Q[LAST[j]][y];
    }

    private static int column(int j, int y) {
        int word = 0;
        for (int i = 0; i < 4; i++) {
            // Byte i of the word is MDS[i][j] times y, so XORing the four columns in h multiplies
            // the matrix by the chained bytes.
            word |= multiply(MDS[i][j], y, 0x169) << (8 * i);
        }
        return word;
    }

    private static int h(int x, int[] list) {
        int word = 0;
        for (int j = 0; j < 4; j++) {
            word ^= column(j, chain(j, (x >>> (8 * j)) & 0xFF, list));
        }
        return word;
    }

    /**
     * Fills the 40 subkeys and the four 256-word tables from a 16, 24 or 32-byte key.
     */
    public static void expandKey(byte[] key, int[] subkeys, int[] tables) {
        // 16, 24 and 32-byte keys give k = 2, 3 and 4 groups of eight bytes, which matches the
        // four LAYERS rows.
        int k = key.length / 8;
        int[] even = new int[k];
        int[] odd = new int[k];
        int[] sbox = new int[k];
        for (int i = 0; i < k; i++) {
            even[i] = readWord(key, 8 * i);
            odd[i] = readWord(key, 8 * i + 4);
            int s = 0;
            for (int row = 0; row < 4; row++) {
                int value = 0;
                for (int c = 0; c < 8; c++) {
                    value ^= multiply(RS[row][c], key[8 * i + c] & 0xFF, 0x14D);
                }
                s |= value << (8 * row);
            }
            // The sbox words are stored in reverse group order, so the last group is the innermost
            // one in chain.
            sbox[k - 1 - i] = s;
        }
        for (int i = 0; i < 20; i++) {
            // 0x02020202 * i puts 2i into every byte: i=3 gives 0x06060606, and the odd input is
            // 0x07070707. The largest is 39, so no byte carries into the next.
            int a = h(0x02020202 * i, even);
            int b = Integer.rotateLeft(h(0x02020202 * i + 0x01010101, odd), 8);
            subkeys[2 * i] = a + b;
            // The even subkey is a+b and the odd one is (a+2b) rotated left 9; int overflow simply
            // wraps.
            subkeys[2 * i + 1] = Integer.rotateLeft(a + 2 * b, 9);
        }
        for (int j = 0; j < 4; j++) {
            for (int x = 0; x < 256; x++) {
                // Precomputes the keyed chain and MDS column for every byte value, so g later
                // needs just four lookups and XORs.
                tables[256 * j + x] = column(j, chain(j, x, sbox));
            }
        }
    }

    /**
     * The g function: the tables applied to word x taken from byte position offset on.
     */
    public static int tableLookup(int[] tables, int x, int offset) {
        int word = 0;
        for (int j = 0; j < 4; j++) {
            // Table j takes byte (j+offset)%4 of x. With offset 3 and x=0x44332211, tables 0 to 3
            // read 0x44, 0x11, 0x22 and 0x33, which equals rotating x left 8 first.
            word ^= tables[256 * j + ((x >>> (8 * ((j + offset) % 4))) & 0xFF)];
        }
        return word;
    }

    /**
     * Encrypts the 16-byte block in place.
     */
    public static void processAlternate(byte[] block, int[] subkeys, int[] tables) {
        // Input whitening uses subkeys 0 to 3; the round keys start at subkeys[8].
        int x0 = readWord(block, 0) ^ subkeys[0];
        int x1 = readWord(block, 4) ^ subkeys[1];
        int x2 = readWord(block, 8) ^ subkeys[2];
        int x3 = readWord(block, 12) ^ subkeys[3];
        // Eight passes of two rounds each consume subkeys 8 to 39, four per pass.
        for (int k = 8; k < 40; ) {
            int t0 = tableLookup(tables, x0, 0);
            int t1 = tableLookup(tables, x1, 3);
            // One round: t0 and t1 come from g of one half; x2 is XORed with t0+t1+key and then
            // rotated right 1, while x3 is rotated left 1 first and then XORed with t0+2*t1+key.
            x2 = Integer.rotateRight(x2 ^ (t0 + t1 + subkeys[k++]), 1);
            x3 = Integer.rotateLeft(x3, 1) ^ (t0 + 2 * t1 + subkeys[k++]);
            t0 = tableLookup(tables, x2, 0);
            t1 = tableLookup(tables, x3, 3);
            x0 = Integer.rotateRight(x0 ^ (t0 + t1 + subkeys[k++]), 1);
            x1 = Integer.rotateLeft(x1, 1) ^ (t0 + 2 * t1 + subkeys[k++]);
        }
        // The halves are written back swapped and XORed with output whitening subkeys 4 to 7.
        writeWord(x2 ^ subkeys[4], block, 0);
        writeWord(x3 ^ subkeys[5], block, 4);
        writeWord(x0 ^ subkeys[6], block, 8);
        writeWord(x1 ^ subkeys[7], block, 12);
    }

    public static int readWord(byte[] data, int offset) {
        // For example, bytes 11 22 33 44 read as 0x44332211.
        return (data[offset] & 0xFF) | (data[offset + 1] & 0xFF) << 8 | (data[offset + 2] & 0xFF) << 16 | (data[offset + 3] & 0xFF) << 24;
    }

    public static void writeWord(int word, byte[] data, int offset) {
        data[offset] = (byte) word;
        data[offset + 1] = (byte) (word >>> 8);
        data[offset + 2] = (byte) (word >>> 16);
        data[offset + 3] = (byte) (word >>> 24);
    }
}

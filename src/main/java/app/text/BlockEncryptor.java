package app.text;

/** The encrypting direction of a block cipher. */
public class BlockEncryptor extends BlockTransform {
    public BlockEncryptor(byte[] key, byte[] iv, int rounds, int version, int blockBits) {
        super(key, iv, rounds, version, blockBits);
    }
}

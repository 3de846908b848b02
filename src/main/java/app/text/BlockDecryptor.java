package app.text;

/** The decrypting direction of a block cipher. */
public class BlockDecryptor extends BlockTransform {
    public BlockDecryptor(byte[] key, byte[] iv, int rounds, int version, int blockBits) {
        super(key, iv, rounds, version, blockBits);
    }
}

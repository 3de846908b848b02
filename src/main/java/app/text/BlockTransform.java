package app.text;

/** One direction of a block cipher, set up with its key, IV, rounds, version and block size. */
public abstract class BlockTransform {
    public final byte[] key;
    public final byte[] iv;
    public final int rounds;
    public final int version;
    public final int blockBits;

    public BlockTransform(byte[] key, byte[] iv, int rounds, int version, int blockBits) {
        this.key = key;
        this.iv = iv;
        this.rounds = rounds;
        this.version = version;
        this.blockBits = blockBits;
    }
}

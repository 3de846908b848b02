package app.text;

/**
 * A 16-byte block cipher working on one block at a time: block holds the block that
 * processBlock turns over in place.
 */
public abstract class BlockCipher2 {
    public boolean initialised;
    public final int mode;
    public final int padding;
    public final int blockSize;
    public final byte[] iv;
    public final byte[] block;

    public BlockCipher2(byte[] iv, int blockBytes, int ivBytes, int mode, int padding, int blockSize) {
        this.iv = iv == null ? new byte[ivBytes] : iv;
        this.block = new byte[blockBytes];
        this.mode = mode;
        this.padding = padding;
        this.blockSize = blockSize;
    }

    public abstract void processBlock() throws Exception;
}

package app.text;

/**
 * A block cipher working on one block at a time: workingKey holds the block that processBlock
 * turns over in place.
 */
public abstract class CipherBase {
    public boolean initialised;
    public final int mode;
    public final int padding;
    public final int blockSize;
    public final byte[] iv;
    public final byte[] workingKey;

    public CipherBase(byte[] iv, int blockBytes, int ivBytes, int mode, int padding, int blockSize) {
        this.iv = iv == null ? new byte[ivBytes] : iv;
        this.workingKey = new byte[blockBytes];
        this.mode = mode;
        this.padding = padding;
        this.blockSize = blockSize;
    }

    public abstract void processBlock() throws Exception;
}

/*
 * Block coder of size 4 whose process call marks it finished and returns the position advanced by
 * its length.
 */
package app.text;

public class FixedWidthCodec extends BlockCoder {
    public FixedWidthCodec() {
        this.blockSize = 4;
    }

    @Override
    public int process(byte[] data, int pos) {
        this.finished = true;
        return pos + this.length;
    }
}

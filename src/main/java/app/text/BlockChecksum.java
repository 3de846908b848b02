/*
 * Abstract checksum whose update folds a byte range into a running long value and whose setValue
 * writes a value into a byte range.
 */
package app.text;

public abstract class BlockChecksum {
   public abstract long update(byte[] data, int offset, int length);

   public abstract void setValue(long value, byte[] out, int offset, int length);
}

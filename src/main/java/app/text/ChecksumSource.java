/*
 * Checksum input that makes ChecksumImpl its checksum; the byte-array constructor passes the whole
 * array to update during construction.
 */
package app.text;

public class ChecksumSource extends ChecksumInput {
   @Override
   public BlockChecksum createChecksum() {
      return new ChecksumImpl();
   }

   public ChecksumSource() {
   }

   public ChecksumSource(byte[] data) {
      this.update(data, 0, data.length);
   }
}

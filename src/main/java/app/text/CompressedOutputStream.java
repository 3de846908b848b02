/*
 * Compresses written bytes through a DeflateState that sends its output to an OutputWrapper around
 * the target stream. Every write passes a bounds check, runs the writeHeader hook once, and then
 * feeds the bytes to the deflater. flush sets the core to flush mode 3 and deflates until drained,
 * then ends on a byte boundary with an empty stored block. close sets flush mode 1 and deflates
 * until the core reports mode 2 with no bits left. It then runs finishBlock, sends a final empty
 * write to the wrapper and closes the target only when the wrapper allows it. writeHeader and
 * finishBlock are empty hooks here.
 */
package app.text;

import java.io.IOException;
import java.io.OutputStream;

public class CompressedOutputStream extends OutputStream {
   public DeflateState deflater = null;
   public OutputWrapper outStream = null;
   public boolean headerWritten = false;
   /**
    * Starts true but both constructors set it to false, so a new stream is open.
    */
   public boolean closed = true;

   @Override
   public void close() throws IOException {
      if (!this.closed) {
         // A stream closed before any write still runs the header hook, so output always has one;
         // headerWritten is not set because the stream is closed right after.
         if (!this.headerWritten) {
            this.writeHeader();
         }

         DeflateState state = this.deflater;
         // Flush mode 1 is set before the loop; the loop exits only once the core itself reports
         // mode 2.
         state.core.flushMode = 1;
         // keep deflating until the compressor has finished and no bits are left
         while (!(state.core.flushMode == 2 && state.core.bits.isEmpty())) {
            state.deflate();
         }

         state.sink.flush();
         this.finishBlock();
         this.outStream.flush();
         OutputWrapper wrapper = this.outStream;
         // A zero-length write with a null array goes to the wrapper before the target is touched;
         // the target is closed only if it exists and closeTarget is set.
         wrapper.write(null, 0, 0);
         OutputStream target = wrapper.target;
         if (target != null && wrapper.closeTarget) {
            target.close();
         }

         this.closed = true;
      }
   }

   @Override
   public void flush() throws IOException {
      if (this.closed) {
         throw new IOException(IntConcat.join(59, 33, 38));
      } else {
         DeflateState state = this.deflater;
         // Mode 3 is set, then deflate runs until the core is drained; a deflate that returns zero
         // or less while data remains fails with code 199 instead of looping forever.
         state.core.flushMode = 3;
         while (!state.core.isDrained()) {
            if (state.deflate() <= 0 && !state.core.isDrained()) {
               throw new CodecException(199, IntConcat.decode(24, 28, 16));
            }
         }

         DeflateCore core = state.core;
         byte[] buf = state.buffer;
         int length = buf.length;
         BitBuffer bits = core.bits;
         // Only when bits are pending: three zero header bits, byte alignment, then length 0 and
         // its complement 65535, so the output ends on a byte boundary.
         if (bits.pendingBits > 0) {
            // empty stored block as sync marker
            bits.writeBits(0, 3);
            core.bits.alignToByte();
            core.bits.writeBits(0, 16);
            core.bits.writeBits(65535, 16);
         }

         // Whatever the bit buffer holds, up to the buffer's length, is copied into state.buffer
         // and sent to the sink.
         int count = core.bits.drain(buf, 0, length);
         if (count > 0) {
            state.sink.write(state.buffer, 0, count);
         }

         state.sink.flush();
         this.outStream.flush();
      }
   }

   /**
    * Empty hook called before the first write's bytes are fed, or at close if nothing was written.
    */
   public void writeHeader() throws IOException {
   }

   /**
    * Calls putWord twice, first with value and then with value shifted right by 16, so the low
    * half goes first.
    */
   public void writeWord(int value) throws IOException {
      this.deflater.putWord(value);
      this.deflater.putWord(value >> 16);
   }

   /**
    * Empty hook called at close after the deflater's sink is flushed and before the wrapper is
    * flushed.
    */
   public void finishBlock() throws IOException {
   }

   @Override
   public void write(int b) throws IOException {
      byte[] buf = new byte[]{(byte)b};
      this.write(buf, 0, 1);
   }

   @Override
   public void write(byte[] b) throws IOException {
      this.write(b, 0, b.length);
   }

   @Override
   public void write(byte[] b, int off, int len) throws IOException {
      if (this.closed) {
         throw new IOException(IntConcat.join(0, 33, 127));
      } else if (off >= 0 && off + len <= b.length) {
         // The header hook runs only on the first write that passes the bounds check, and
         // headerWritten then keeps it from running again.
         if (!this.headerWritten) {
            this.writeHeader();
            this.headerWritten = true;
         }

         this.deflater.feed(b, off, len);
      } else {
         throw new ArrayIndexOutOfBoundsException(IntConcat.join(33, 26, 79));
      }
   }

   /**
    * Leaves outStream and deflater null while marking the stream open, so both must be set before
    * any write, flush or close.
    */
   public CompressedOutputStream() {
      this.outStream = null;
      this.deflater = null;
      this.closed = false;
   }

   public CompressedOutputStream(OutputStream target) {
      this.outStream = new OutputWrapper(target);
      this.deflater = new DeflateState(this.outStream);
      this.headerWritten = false;
      this.closed = false;
   }
}

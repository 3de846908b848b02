/*
 * Decodes and encodes a tagged element made of a method identifier followed by optional filter
 * data, whose inner coder is chosen by that identifier. decodeBlock reads the method first and
 * decides whether the content has already ended. Only if it has not does the filter parse the
 * rest, using a newly built coder for that identifier. encode writes the same two parts back, the
 * filter only while filtering is on, inside a sequence tagged with tagValue.
 */
package app.text;

public class CoderChain extends BlockCoder {
   public MethodId method = new MethodId();
   public FilterState filter = new FilterState(160);

   public CoderChain() {
      this.tagValue = 48;
   }

   @Override
   public int decodeBlock(byte[] input, int offset) {
      int off = this.method.decode(input, offset);
      // A disabled method stops decoding right after the method's bytes.
      if (!this.method.enabled) {
         return off;
      } else {
         int methodEnd = this.method.start + this.method.end;
         boolean endOfContent = false;
         // With wideEnd, two zero bytes right after the method mark the end of content; if fewer
         // than two bytes remain, the method's offset is returned and no end check is made.
         if (this.wideEnd) {
            if (off + 1 >= input.length) {
               return off;
            }

            if (this.byteAt(input, off) == 0 && this.byteAt(input, off + 1) == 0) {
               endOfContent = true;
            }
         } else if (methodEnd >= this.end) {
            endOfContent = true;
         }

         if (endOfContent) {
            // Turning filtering off here skips both the filter parse and the filter encoding in
            // encode.
            this.filter.filtering = false;
         }

         if (this.filter.filtering) {
            if (this.method.id.equals(AlgoIds.MULTI_STAGE)) {
               off = this.filter.applyFilter(input, off, new MultiStageCoder());
            } else if (this.method.id.equals(AlgoIds.ALGO_THREE)) {
               off = this.filter.applyFilter(input, off, new AlgoThree(null));
            } else if (this.method.id.equals(AlgoIds.ALGO_SIX)) {
               off = this.filter.applyFilter(input, off, new AlgoSix(null));
            } else if (this.method.id.equals(AlgoIds.ALGO_FOUR)) {
               off = this.filter.applyFilter(input, off, new AlgoFour());
            } else if (this.method.id.equals(AlgoIds.ALGO_FIVE)) {
               off = this.filter.applyFilter(input, off, new Algo5());
            } else {
               // Any identifier not matched above other than FIXED_WIDTH fails with code 224 and
               // the identifier appended to the message.
               if (!this.method.id.equals(AlgoIds.FIXED_WIDTH)) {
                  throw new CodecException(224, ErrorMessages.get(298, 44, 61) + this.method.id);
               }

               off = this.filter.applyFilter(input, off, new FixedWidthCodec());
            }
         }

         // If filtering is still on but the filter did not become enabled, the current offset is
         // returned without advancing; otherwise advance continues from it.
         return this.filter.filtering && !this.filter.enabled ? off : this.advance(input, off);
      }
   }

   @Override
   public void encode(EncodingBuffer output) throws CodecException {
      EncodingBuffer sequence = new EncodingBuffer();
      sequence.writeString(this.method.id);
      if (this.filter.filtering) {
         this.filter.encode(sequence);
      }

      sequence.tag = this.tagValue;
      output.writeBytes(sequence.toBytes());
   }
}

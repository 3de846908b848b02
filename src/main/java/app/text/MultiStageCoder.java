/*
 * Decodes and encodes a tagged element made of three stages read in order: a model stage, a range
 * stage and a final stage. decodeBlock stops at the first stage that is not enabled and returns
 * the offset after it. It advances past the element only when all three stages are enabled. encode
 * writes the first stage's value as a field under that stage's own tag, then the other two stages,
 * inside a sequence tagged with tagValue.
 */
package app.text;

public class MultiStageCoder extends BlockCoder {
   public ModelStage firstStage = new ModelStage();
   public RangeStage secondStage = new RangeStage();
   public FinalStage thirdStage;

   public MultiStageCoder() {
      this.tagValue = 48;
      this.thirdStage = new FinalStage(null);
   }

   @Override
   public int decodeBlock(byte[] input, int offset) {
      int o2 = this.firstStage.decode(input, offset);
      if (!this.firstStage.enabled) {
         return o2;
      } else {
         int o3 = this.secondStage.decode(input, o2);
         if (!this.secondStage.enabled) {
            return o3;
         } else {
            int o4 = this.thirdStage.decode(input, o3);
            if (!this.thirdStage.enabled) {
               return o4;
            } else {
               return this.advance(input, o4);
            }
         }
      }
   }

   @Override
   public void encode(EncodingBuffer output) throws CodecException {
      EncodingBuffer sequence = new EncodingBuffer();
      ModelStage first = this.firstStage;
      sequence.writeField(first.value, first.tagValue);
      this.secondStage.encode(sequence);
      this.thirdStage.encode(sequence);
      sequence.tag = this.tagValue;
      output.writeBytes(sequence.toBytes());
   }
}

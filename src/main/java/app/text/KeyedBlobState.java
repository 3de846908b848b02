package app.text;

/** Checkpoint that carries a raw payload: the payload is passed
 * through a {@link ChecksumInput} and stored as the checkpoint data
 * in mode 6, and read back from that data when restored. */
public class KeyedBlobState extends Checkpoint {
  public byte[] payload = null;

  @Override
  public byte[] toBytes() {
    ChecksumInput cs = new ChecksumInput();
    cs.update(payload);
    mode = 6;
    data = cs.finish();
    return super.toBytes();
  }

  @Override
  public void fromBytes(byte[] src) {
    super.fromBytes(src);
    payload = new ChecksumInput(data).getBytes();
  }
}

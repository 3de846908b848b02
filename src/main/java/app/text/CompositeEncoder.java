package app.text;

/**
 * Encoder for composite elements.  Every child must be an element encoder;
 * their encodings are wrapped in a single element of this kind.
 *
 */
public class CompositeEncoder extends BaseEncoder {

  public CompositeEncoder () {
    // This kind is stamped on the wrapping element at encode time.
    code = 49;
  }

  @Override
  public BlockCoder createNode () {
    return new EncodingElement();
  }

  @Override
  public void encodeTo (EncodingBuffer buf) throws CodecException {
    EncodingBuffer temp = new EncodingBuffer();
    // Children are encoded in list order. A non-element child throws before anything reaches buf,
    // so buf stays untouched.
    for (int i = 0; i < children.size(); i++) {
      Object obj = children.get(i);
      if (!(obj instanceof EncodingElement)) {
        throw new CodecException(222,
          ErrorMessages.decode(692, 37, 49));
      }
      ((EncodingElement)obj).encodeInto(temp);
    }
    // The kind is set only after every child is encoded. The wrapper is then written to buf in one
    // call.
    temp.kind = code;
    buf.write(temp.toBytes());
  }

}

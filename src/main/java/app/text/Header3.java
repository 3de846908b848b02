package app.text;

/** A named entry: a text element with the name, then an octet string with the body. */
public class Header3 {
    public Field nameField = new Field();
    public byte[] body = new byte[0];

    public static class Field {
        public Value value = new Value();
    }

    public static class Value {
        public String text = "";
    }

    public void parse(byte[] entry) {
        EncodingBuffer buffer = new EncodingBuffer(entry);
        nameField.value.text = buffer.child(0).stringValue();
        body = buffer.child(1).bytes();
    }

    public byte[] body() {
        return body;
    }
}

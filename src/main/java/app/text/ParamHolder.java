package app.text;

/** An algorithm identifier: the object identifier and the element of parameters after it. */
public class ParamHolder {
    public Id algorithm = new Id();
    public BlockCoder coder = new BlockCoder();

    public static class Id {
        public String oid = "";
    }

    /** Reads the content of an algorithm identifier. */
    public void parse(byte[] content) {
        MethodId method = new MethodId();
        int next = method.decode(content, 0);
        algorithm.oid = method.id;
        coder.decode(content, next);
    }
}

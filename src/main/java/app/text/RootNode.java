package app.text;

/** The first record of a parsed key file. */
public class RootNode {
    public RecordCoder record;

    public RootNode(RecordCoder record) {
        this.record = record;
    }
}

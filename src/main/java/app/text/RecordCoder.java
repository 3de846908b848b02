package app.text;

/** A stored record, kept as its DER content. */
public class RecordCoder extends BlockCoder {
}

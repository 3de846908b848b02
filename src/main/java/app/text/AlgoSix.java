package app.text;

/** Parameters of an algorithm whose identifier is hidden (AlgoIds), with an optional checksum source. */
public class AlgoSix extends BlockCoder {
    public ChecksumSource source;

    public AlgoSix(ChecksumSource source) {
        this.source = source;
    }
}

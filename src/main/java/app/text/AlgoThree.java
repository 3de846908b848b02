package app.text;

/** Parameters of an algorithm whose identifier is hidden (AlgoIds), with an optional checksum source. */
public class AlgoThree extends BlockCoder {
    public ChecksumSource source;

    public AlgoThree(ChecksumSource source) {
        this.source = source;
    }
}

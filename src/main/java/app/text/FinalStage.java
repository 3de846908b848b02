package app.text;

/** The last element of a multi-part parameter structure. */
public class FinalStage extends BlockCoder {
    public CodecConfig config;

    public FinalStage(CodecConfig config) {
        this.config = config;
    }
}

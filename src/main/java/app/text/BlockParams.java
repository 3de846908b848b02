package app.text;

/** A range of accepted sizes in bits: start to end in steps of step. */
public class BlockParams {
    public int start;
    public int end;
    public int step;

    public BlockParams(int start, int end, int step) {
        this.start = start;
        this.end = end;
        this.step = step;
    }
}

package app.text;

/** A DER element of a multi-part parameter structure. */
public class RangeStage extends BlockCoder {
}

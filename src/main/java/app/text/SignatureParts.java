package app.text;

/** The r and s integers of a DER signature. */
public class SignatureParts {
    public byte[] r;
    public byte[] s;
}

package app.text;

/**
 * An element of an encoded structure, as a list holds it.
 */
public class RawElement implements Cloneable {
    public byte[] value;

    public RawElement(byte[] value) {
        this.value = value;
    }

    @Override
    public RawElement clone() throws CloneNotSupportedException {
        RawElement copy = (RawElement) super.clone();
        copy.value = value == null ? null : value.clone();
        return copy;
    }
}

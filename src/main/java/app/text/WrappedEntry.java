package app.text;

/**
 * How a ListWrapper hands out a raw element.
 */
public class WrappedEntry implements Cloneable {
    public final RawElement element;

    public WrappedEntry(RawElement element) {
        this.element = element;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return new WrappedEntry(element.clone());
    }
}

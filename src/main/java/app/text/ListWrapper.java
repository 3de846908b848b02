package app.text;

import java.util.AbstractList;
import java.util.List;

/**
 * A list view over src: elements go in unwrapped and come out wrapped; a read-only view refuses
 * changes.
 */
public abstract class ListWrapper extends AbstractList {
    public final List src;
    public final boolean readOnly;

    public ListWrapper(List src, boolean readOnly) {
        this.src = src;
        this.readOnly = readOnly;
    }

    public abstract Object wrap(Object o);

    public abstract Object unwrap(Object o);

    @Override
    public Object get(int index) {
        return wrap(src.get(index));
    }

    @Override
    public int size() {
        return src.size();
    }

    @Override
    public void add(int index, Object element) {
        if (readOnly) {
            throw new UnsupportedOperationException();
        }
        src.add(index, unwrap(element));
    }
}

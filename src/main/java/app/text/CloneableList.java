package app.text;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

/** Clone-aware wrapper over {@link ListWrapper}; adds a
 * {@link Cloneable} marker, clones each {@link WrappedEntry}
 * inserted through {@code addAll}, and clones every element
 * of the backing list in {@link #clone()}. */
public final class CloneableList extends ListWrapper
  implements Cloneable {

  /** @param src backing list;
   *  @param readOnly see {@link ListWrapper#readOnly}. */
  public CloneableList(List src, boolean readOnly) {
    super(src, readOnly);
  }

  /** Inserts clones of {@code src}'s entries at {@code idx} in order.
   * @throws UnsupportedOperationException if {@link #readOnly}
   *   is true.
   * @return true iff {@code src} contained at least one
   *   element (mirrors {@link java.util.Collection#addAll}). */
  @Override
  public boolean addAll(int idx, Collection src) {
    if (readOnly)
      throw new UnsupportedOperationException(
        TextFormatter.decode("", 0, 40, 31));
    boolean ret = false;
    for (Iterator it = src.iterator(); it.hasNext();) {
      ret = true;
      Object entry = it.next();
      try {
        add(idx++,
          (WrappedEntry) ((WrappedEntry) entry).clone());
      } catch (CloneNotSupportedException e) {
        add(idx++, entry);
      }
    }
    return ret;
  }

  /** Clones the element held by every {@link WrappedEntry} of the
   * backing list and wraps the copies in a new CloneableList
   * carrying the same {@link #readOnly} state.
   * @throws CloneNotSupportedException per the Cloneable
   *   contract. */
  @Override
  public Object clone() throws CloneNotSupportedException {
    Vector clonedElements = new Vector();
    for (int i=0;i<super.size();i++)
      clonedElements.add(
        unwrapEntry((WrappedEntry) get(i)).clone());
    return new CloneableList(clonedElements, readOnly);
  }

  @Override
  public int size() {
    return super.size(); }

  @Override
  public Object wrap(Object o) {
    return new WrappedEntry((RawElement) o); }

  @Override
  public Object unwrap(Object o) {
    return unwrapEntry((WrappedEntry) o); }

  public RawElement unwrapEntry(WrappedEntry cur) {
    return cur.element; }

  @Override
  public boolean addAll(Collection c) {
    return addAll(super.size(), c); }
}

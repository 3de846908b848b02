package app.text;

/** The steps of a path: a name, or "" with an index for an array element. */
public class NameList {
    public int count;
    public String[] items = new String[8];
    public int[] indices = new int[8];

    public void add(String name, int index) {
        if (count == items.length) {
            items = java.util.Arrays.copyOf(items, count * 2);
            indices = java.util.Arrays.copyOf(indices, count * 2);
        }
        items[count] = name;
        indices[count++] = index;
    }
}

/*
 * Maps names to key containers in a synchronized Hashtable. Registering a name again replaces its
 * container.
 */
package app.text;

import java.util.Hashtable;

/** Key containers registered by name. */
public class Registry {
    public static final Hashtable<String, KeyContainer> entries = new Hashtable<>();

    public static void register(KeyContainer container, String name) {
        entries.put(name, container);
    }
}

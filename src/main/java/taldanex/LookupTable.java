/*
 * Maps short keys to objects by boxing each key as a Short in a Hashtable.
 */
package taldanex;

import java.util.Hashtable;

// A table keyed by short.
public final class LookupTable {
    private final Hashtable table = new Hashtable();

    public void put(short key, Object value) {
        table.put(new Short(key), value);
    }

    /**
     * Returns null when nothing was put under the key.
     */
    public Object get(short key) {
        return table.get(new Short(key));
    }
}

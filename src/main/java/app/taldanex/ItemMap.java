package app.taldanex;

import java.util.Hashtable;

// A table keyed by short ids.
public class ItemMap extends Hashtable {
    public Object put(short key, Object value) {
        return put(new Short(key), value);
    }

    public Object get(short key) {
        return get(new Short(key));
    }
}

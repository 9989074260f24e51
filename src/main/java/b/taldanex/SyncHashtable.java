/*
 * Hashtable whose put, remove and clear are final and synchronized on the instance, delegating to
 * Hashtable.
 */
package b.taldanex;

import java.util.Hashtable;

public final class SyncHashtable extends Hashtable {

    public final synchronized Object put(Object key, Object value) {
            return super.put(key, value);
    }

    public final synchronized Object remove(Object key) {
            return super.remove(key);
    }

    public final synchronized void clear() {
            super.clear();
    }

}

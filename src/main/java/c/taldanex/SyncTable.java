package c.taldanex;

import java.util.Hashtable;

/**
 * A Hashtable whose put, remove and clear are final and synchronized.
 */
public final class SyncTable extends Hashtable {

	/** Puts into this table. */
	public final synchronized Object put(Object k, Object v) {
		// Hashtable rejects null keys and values, so either throws NullPointerException here.
		return super.put(k, v);
	}

	/** Removes from this table. */
	public final synchronized Object remove(final Object k) {
		return super.remove(k);
	}

	/** Clears this table. */
	public final synchronized void clear() {
		super.clear();
	}
}

/*
 * Hashtable subclass that redeclares put, remove and clear as final synchronized methods, each
 * delegating to Hashtable.
 */
package d.taldanex;

import java.util.Hashtable;

public final class SyncTable extends Hashtable {
  public final synchronized Object put(Object key, Object value) {
		return (super.put(key, value));
	}
	
  public final synchronized Object remove(Object key) {
		return (super.remove(key));
  }

  public final synchronized void clear() {
		super.clear();
	}
}

/*
 * Hashtable whose put, remove and clear are final synchronized overrides that delegate to
 * Hashtable, so subclasses cannot replace them.
 */
package e.taldanex;

import java.util.Hashtable;

public final class SyncHashtable extends Hashtable
{
  public final synchronized Object put(Object key, Object value)
  {
    return super.put(key, value);
  }
  
  public final synchronized Object remove(Object key)
  {
    return super.remove(key);
  }
  
  public final synchronized void clear() {
    super.clear();
  }
}

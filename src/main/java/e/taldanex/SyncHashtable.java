package e.taldanex;

import java.util.Hashtable;

/**
 * Only put, remove and clear are overridden; each still locks this table as Hashtable does.
 */
public final class SyncHashtable extends Hashtable
{
  public final synchronized Object put(Object paramObject1, Object paramObject2)
  {
    return super.put(paramObject1, paramObject2);
  }
  
  public final synchronized Object remove(Object paramObject)
  {
    return super.remove(paramObject);
  }
  
  public final synchronized void clear() {
    super.clear();
  }
}

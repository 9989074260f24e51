package c.taldanex;

import java.util.Vector;

// The live effect entries (PoolEntry).
public class BaseEntry {
    public static Vector list = new Vector();
}

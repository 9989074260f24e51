package e.taldanex;

import java.util.Vector;

// Superclass of pooled effects; the pool holds the live ones.
public class PooledObject {
    public static Vector pool = new Vector();
}

package d.taldanex;

import java.util.Vector;

// A moving piece of the scene; the pool holds those alive.
public class Actor {
	public static Vector pool = new Vector();
}

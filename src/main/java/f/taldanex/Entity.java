package f.taldanex;

import java.util.Vector;

// Base of the things on screen; entities holds those alive.
public class Entity {
	public static Vector entities = new Vector();
}

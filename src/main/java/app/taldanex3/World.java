package app.taldanex3;

import java.util.Vector;

// What the world holds; filled only by what the program puts there.
public final class World {
	public static Vector primaryList = new Vector();
	public static Vector secondaryList = new Vector();
	public static Vector actors = new Vector();
	public static Vector entities = new Vector();
	// The entity that d.logic.Throttle found last, or null.
	public static Entity target;
}

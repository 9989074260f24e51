package app.taldanex5;

import java.util.Vector;

// What the client knows of the world, as the program's own code puts it there.
public final class World {
	public static Vector items = new Vector();
	public static Vector tempItems = new Vector();
	public static Vector actors = new Vector();
	public static Vector players = new Vector();
}

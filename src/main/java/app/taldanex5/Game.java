package app.taldanex5;

import java.util.Vector;

// The game on screen: its things, the camera, the screen size, the last key and the tick count.
public final class Game {
	public static Vector entities = new Vector();
	public static int left;
	public static int top;
	public static int width;
	public static int height;
	public static long lastKeyTime;
	public static int tick;
}

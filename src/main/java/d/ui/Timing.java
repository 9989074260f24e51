package d.ui;

// The game loop's sleep between passes, in ms.
public final class Timing {
	public static long interval = 50L;
}

package app.taldanex3;

// The game's mode; automatic steps wait while it is idle, waiting or the screen's own mode.
public final class Mode {
	public static final int idle = 1;
	public static final int waiting = 2;
	public static int current;
}

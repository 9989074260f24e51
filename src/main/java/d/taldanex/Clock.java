package d.taldanex;

// Game-loop passes and the time of the last pass.
public final class Clock {
	public static int ticks;
	public static long currentTime = System.currentTimeMillis();

	public static void tick() {
		ticks++;
		currentTime = System.currentTimeMillis();
	}
}

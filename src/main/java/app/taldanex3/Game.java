package app.taldanex3;

// The game's state flags, the time of the last key and the screen size.
public final class Game {
	private static final Game game = new Game();
	public boolean paused;
	public static boolean locked;
	public static boolean loading;
	public static long lastKeyTime;
	public static int width = 240;
	public static int height = 320;

	public static Game getInstance() {
		return game;
	}
}

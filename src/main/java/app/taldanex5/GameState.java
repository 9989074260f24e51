package app.taldanex5;

// The state of the game the player is in.
public final class GameState {
	private static final GameState current = new GameState();

	public int level;

	public static GameState current() {
		return current;
	}

	public int getLevel() {
		return level;
	}
}

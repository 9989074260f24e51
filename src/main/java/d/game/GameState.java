package d.game;

// The values of the form d.menu.RecordMenu.
public final class GameState {
	public static byte mode;
	public static int level;
	public static int score;
	public static int lives;
}

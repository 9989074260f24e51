package app.taldanex3;

// A character: its id and its info (template).
public class GameChar extends Actor {
	public int charId;
	public Info info = new Info();

	public static GameChar getMyChar() {
		return Player.me();
	}
}

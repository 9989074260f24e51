package app.taldanex3;

// The game screen: its info lines and the players it shows (World.actors).
public final class GameScreen {
	public static Ui info = Ui.instance;

	public static Player findPlayer(int charId) {
		for (int i = 0; i < World.actors.size(); i++) {
			Object actor = World.actors.elementAt(i);
			if (actor instanceof Player && ((Player) actor).charId == charId) {
				return (Player) actor;
			}
		}
		return null;
	}
}

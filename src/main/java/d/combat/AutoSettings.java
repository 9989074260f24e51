package d.combat;

import app.taldanex3.Game;

// The target switcher waits while the game is paused.
public final class AutoSettings {
	public static boolean isPaused() {
		return Game.getInstance().paused;
	}
}

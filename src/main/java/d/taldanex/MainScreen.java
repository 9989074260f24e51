package d.taldanex;

import app.taldanex3.Game;

// The game screen's size.
public final class MainScreen {
	public static MainScreen instance = new MainScreen();
	public int width = Game.width;
}

/*
 * Sets the screen shown on the display of app.taldanex5.GameMidlet, through a static call or an
 * instance.
 */
package f.taldanex;

import javax.microedition.lcdui.Displayable;

import app.taldanex5.GameMidlet;
import lib.Display;

// Shows the screens of program F.
public final class ScreenManager {
	public static void setCurrent(Displayable screen) {
		Display.getDisplay(GameMidlet.instance).setCurrent(screen);
	}

	/**
	 * Lets a Session hold a handler object; it only calls setCurrent.
	 */
	public final void show(Displayable screen) {
		setCurrent(screen);
	}
}

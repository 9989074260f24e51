package d.taldanex;

import app.taldanex3.GameMidlet;
import app.taldanex3.Screens;

import javax.microedition.lcdui.Displayable;
import javax.microedition.midlet.MIDlet;

import lib.Display;

// Shows the main menu, or a given screen.
public final class Navigation {
	public static void show(MIDlet midlet) {
		Display.getDisplay(midlet).setCurrent(Screens.mainMenu);
	}

	public final void show(Displayable screen) {
		Display.getDisplay(GameMidlet.midlet).setCurrent(screen);
	}
}

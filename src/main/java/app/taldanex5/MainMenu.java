package app.taldanex5;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.List;

import lib.Display;

// The main menu of program F and the notice shown over it.
public final class MainMenu {
	public static List screen;

	public static void showMessage(String text) {
		Display.getDisplay(GameMidlet.instance).setCurrent(new Alert(null, text, null, AlertType.INFO), screen);
	}
}

package app.taldanex3;

import d.ui.GameCanvas;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.List;

import lib.Display;

// Program D's main menu, its game canvas, and the notice that comes back to the menu.
public final class Screens {
	public static List mainMenu;
	public static GameCanvas display;

	public static void showMessage(String text) {
		Alert alert = new Alert(null, text, null, AlertType.INFO);
		alert.setTimeout(2000);
		Display.getDisplay(GameMidlet.midlet).setCurrent(alert, mainMenu);
	}
}

package app.taldanex4;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.List;

import lib.Display;

public final class Screens {
    // The main menu, where the forms return.
    public static List menu;

    // Shows a notice for two seconds, then the main menu.
    public static void show(String text) {
        Alert alert = new Alert(null, text, null, AlertType.INFO);
        alert.setTimeout(2000);
        Display.getDisplay(GameMidlet.instance).setCurrent(alert, menu);
    }
}

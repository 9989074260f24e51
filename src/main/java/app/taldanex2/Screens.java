package app.taldanex2;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.List;

import lib.Display;

// The main menu that the screens return to, and the notice they show.
public final class Screens {
    public static List menu;

    // Shows the text in an Alert that comes back to the menu after two seconds.
    public static void show(String text) {
        Alert alert = new Alert(null, text, null, AlertType.INFO);
        alert.setTimeout(2000);
        Display.getDisplay(GameMidlet.midlet).setCurrent(alert, menu);
    }
}

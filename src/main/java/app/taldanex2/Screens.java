package app.taldanex2;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.List;

import lib.Display;

// The main menu that the screens return to, and the notice they show.
public final class Screens {
    public static List menu;

    // Shows the text in an Alert that comes back to the menu after two seconds. It is queued behind the
    // screen changes asked for before it, so the screen a caller has just set does not hide it.
    public static void show(String text) {
        final Alert alert = new Alert(null, text, null, AlertType.INFO);
        alert.setTimeout(2000);
        javax.microedition.lcdui.Display.getDisplay(GameMidlet.midlet).callSerially(new Runnable() {
            public void run() {
                Display.getDisplay(GameMidlet.midlet).setCurrent(alert, menu);
            }
        });
    }
}

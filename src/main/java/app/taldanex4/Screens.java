package app.taldanex4;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.List;

import lib.Display;

public final class Screens {
    // The main menu, where the forms return.
    public static List menu;

    // Shows a notice for two seconds, then the main menu. It is queued behind the screen change the
    // caller has just asked for, so that change does not hide it.
    public static void show(String text) {
        final Alert alert = new Alert(null, text, null, AlertType.INFO);
        alert.setTimeout(2000);
        javax.microedition.lcdui.Display.getDisplay(GameMidlet.instance).callSerially(new Runnable() {
            public void run() {
                Display.getDisplay(GameMidlet.instance).setCurrent(alert, menu);
            }
        });
    }
}

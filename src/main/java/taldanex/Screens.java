package taldanex;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Displayable;

import lib.Display;

// The main menu, and the notice that the screens show before they come back to it.
public final class Screens {
    public static Displayable mainMenu;

    private Screens() {
    }

    public static void show(Displayable screen) {
        Display.getDisplay(GameMidlet.instance).setCurrent(screen);
    }

    // Shows the text in an Alert that comes back to the main menu after two seconds.
    public static void showMessage(String text) {
        Alert alert = new Alert(Strings.decode(""), text, null, AlertType.INFO);
        alert.setTimeout(2000);
        Display.getDisplay(GameMidlet.instance).setCurrent(alert, mainMenu);
    }
}

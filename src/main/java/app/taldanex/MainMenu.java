package app.taldanex;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.TextBox;

// Program A's main menu, the screen its forms return to, and its notice.
public final class MainMenu {
    public static Displayable screen;

    // Shows the text in an Alert that comes back to the main menu.
    public static void showMessage(String text) {
        Alert alert = new Alert(null, text, null, null);
        alert.setTimeout(1500);
        lib.Display.getDisplay(GameMidlet.instance).setCurrent(alert, screen);
    }

    // Asks for a value in a text box whose OK hands it to the listener.
    public static void ask(String text, int size, int constraints, CommandListener listener) {
        TextBox box = new TextBox(Strings.get(""), text, size, constraints);
        box.addCommand(new Command(Strings.get(""), Command.OK, 1));
        box.setCommandListener(listener);
        lib.Display.getDisplay(GameMidlet.instance).setCurrent(box);
    }
}

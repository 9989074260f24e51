/*
 * Shows a screen on the display of app.taldanex.GameMidlet's instance.
 */
package b.taldanex;

import javax.microedition.lcdui.Displayable;

public final class Screens {
    public static void show(Displayable screen) {
        lib.Display.getDisplay(app.taldanex.GameMidlet.instance).setCurrent(screen);
    }
}

/*
 * Makes the given screen current on the display of the game MIDlet
 * app.taldanex2.GameMidlet.midlet.
 */
package c.taldanex;

import javax.microedition.lcdui.Displayable;

import lib.Display;

public final class DisplayHelper {
    public static void show(Displayable screen) {
        Display.getDisplay(app.taldanex2.GameMidlet.midlet).setCurrent(screen);
    }
}

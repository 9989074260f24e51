/*
 * Makes the given Host the current screen on the display of app.taldanex4.GameMidlet.instance.
 */
package e.taldanex;

import lib.Display;

public final class Navigator {
    public static void show(Host host) {
        Display.getDisplay(app.taldanex4.GameMidlet.instance).setCurrent(host);
    }
}

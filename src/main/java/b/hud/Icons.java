/*
 * Draws an icon by its top-left corner on the view; a null icon draws nothing.
 */
package b.hud;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class Icons {
    public static void draw(View view, Image icon, int x, int y) {
        if (icon != null) {
            view.g.drawImage(icon, x, y, Graphics.TOP | Graphics.LEFT);
        }
    }
}

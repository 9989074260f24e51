package client;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class Decorator {
    private Decorator() {
    }

    // Draws the icon, if there is one, at x, y.
    public static void decorate(Session session, Image icon, int x, int y) {
        if (icon != null) {
            session.g.drawImage(icon, x, y, Graphics.TOP | Graphics.LEFT);
        }
    }
}

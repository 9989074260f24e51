package client;

import javax.microedition.lcdui.Graphics;

// Prints text on a frame; anchor 0 puts its top left at x, y.
public final class Output {
    public static final Output printer = new Output();

    public void print(Session session, String text, int x, int y, int anchor) {
        session.g.setColor(0);
        session.g.drawString(text, x, y, anchor == 0 ? Graphics.TOP | Graphics.LEFT : anchor);
    }
}

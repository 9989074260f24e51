package app.taldanex;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

// Program A's drawing surface: draws on the MIDP Graphics of the game view.
public class GameGraphics {
    public Graphics g;

    public GameGraphics(Graphics g) {
        this.g = g;
    }

    public void drawRegion(Image image, int srcX, int srcY, int width, int height, int transform, int x, int y,
            int anchor) {
        g.drawRegion(image, srcX, srcY, width, height, transform, x, y, anchor);
    }

    // Clips to the box (Node).
    public void apply(int x, int y, int width, int height) {
        g.setClip(x, y, width, height);
    }

    // Moves the origin (Vec2).
    public void offset(int dx, int dy) {
        g.translate(dx, dy);
    }

    public int getX() {
        return g.getTranslateX();
    }

    public int getY() {
        return g.getTranslateY();
    }

    public void setClip(int x, int y, int width, int height) {
        g.setClip(x, y, width, height);
    }
}

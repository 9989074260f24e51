package c.taldanex;

import javax.microedition.lcdui.Graphics;

// The Graphics of a paint as Positioner lays it out: setOffset translates it, getX and getY give its
// translation and setBounds sets its clip.
public final class Slot extends Chunk {
    public Slot(Graphics graphics) {
        super(graphics);
    }

    public void setOffset(int dx, int dy) {
        graphics.translate(dx, dy);
    }

    public int getX() {
        return graphics.getTranslateX();
    }

    public int getY() {
        return graphics.getTranslateY();
    }

    public void setBounds(int x, int y, int width, int height) {
        graphics.setClip(x, y, width, height);
    }
}

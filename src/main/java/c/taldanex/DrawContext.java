package c.taldanex;

import javax.microedition.lcdui.Graphics;

// The Painter that effects (PoolEntry) draw on; in mode 1 each one drawn counts.
public class DrawContext extends Painter {
    public int mode;

    public DrawContext(Graphics graphics) {
        super(graphics);
    }
}

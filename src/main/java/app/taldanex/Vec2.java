package app.taldanex;

import javax.microedition.lcdui.Graphics;

// A drawing surface under the name its callers use (see GameGraphics).
public class Vec2 extends GameGraphics {
    public Vec2(Graphics g) {
        super(g);
    }
}

package app.taldanex2;

import javax.microedition.lcdui.Graphics;

import c.taldanex.DrawContext;

// The Graphics of a paint, as the program's drawing code takes it.
public final class GameGraphics extends DrawContext {
    public GameGraphics(Graphics graphics) {
        super(graphics);
    }
}

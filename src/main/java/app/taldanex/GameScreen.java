package app.taldanex;

import javax.microedition.lcdui.Graphics;

// The frame of the game view that effects draw on; phase 1 counts the effects drawn.
public final class GameScreen extends GameGraphics {
    public static int phase;

    public GameScreen(Graphics g) {
        super(g);
    }
}

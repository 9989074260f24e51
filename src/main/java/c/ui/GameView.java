/*
 * Shows one line of text in white, centred on a black full-screen canvas. start() saves the shared
 * Delays.delay, sets it to 100 and makes this canvas current. The first key press restores the
 * saved delay, stamps Config.lastPress and switches to the menu screen. The static block fills the
 * constants table; after clears() nulls it, constructing or painting throws.
 */
package c.ui;

import c.Static;
import app.taldanex2.Config;
import app.taldanex2.GameMidlet;
import app.taldanex2.Scale;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

import lib.Display;

public final class GameView extends Canvas {
    private long original;
    private String text;
    // full-screen flag, colours, divisor and text anchor
    private static int[] constants;

    public final void start() {
        // keyPressed writes this back, so start must run first or the delay is set to zero.
        original = Delays.delay;
        Delays.delay = 100;
        Display.getDisplay(GameMidlet.midlet).setCurrent(this);
    }

    protected final void keyPressed(int key) {
        Config.lastPress = System.currentTimeMillis();
        Delays.delay = original;
        Display.getDisplay(GameMidlet.midlet).setCurrent(app.taldanex2.Screens.menu);
    }

    public GameView(String text) {
        this.text = text;
        setFullScreenMode(constants[0] != 0);
    }

    protected final void keyReleased(int keyCode) {
    }

    protected final void keyRepeated(int keyCode) {
    }

    protected final void paint(Graphics g) {
        g.setColor(constants[1], constants[1], constants[1]);
        // Fills the scaled screen, e.g. pixelX 120 with unit 2 gives 240 pixels wide.
        g.fillRect(constants[1], constants[1], Config.pixelX * Scale.unit, Config.pixelY * Scale.unit);
        g.setColor(constants[2], constants[2], constants[2]);
        g.drawString(text, Config.pixelX * Scale.unit / constants[3], Config.pixelY * Scale.unit / constants[3],
                constants[4]);
    }

    public static void cinitclone() {
        constants = new int[5];
        constants[0] = 0x01;
        // Evaluates to 0, so the fill is black and starts at the origin.
        constants[1] = ~0x45 & 0x45;
        constants[2] = 255;
        // Halving the scaled width and height centres the text across, its baseline at half height.
        constants[3] = 1 + 1;
        constants[4] = Graphics.HCENTER | Graphics.BASELINE;
    }

    public static void clears() {
        constants = null;
    }

    static {
        Static.regClass(27);
        cinitclone();
    }
}

/*
 * Shows one line of text, white and centred, on a black full-screen canvas until a key is pressed.
 * tick saves the shared Timing.interval, sets it to 100 ms and makes this canvas current.
 * keyPressed puts the saved interval back and switches the display to the main menu. The drawing
 * values sit in a static array that is filled when the class loads and emptied by clears.
 */
package d.ui;

import d.Static;
import app.taldanex3.Game;
import app.taldanex3.GameMidlet;
import app.taldanex3.Scale;
import app.taldanex3.Screens;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

import lib.Display;

public final class GameCanvas extends Canvas
{
    /**
     * Index 0 turns full-screen mode on when nonzero, 1 is the background grey level and fill
     * origin, 2 the text grey level, 3 the divisor used for centring, and 4 the text anchor.
     */
    private static int[] settings = null;
    private String text;
    private long savedInterval;

    static {
        Static.regClass(27);
        cinitclone();
    }

    public GameCanvas(String text){
        this.text = text;
        // After clears this throws NullPointerException until cinitclone fills the array again.
        setFullScreenMode(settings[0]!=0);
    }

    // Remembers the current interval, switches to 100 ms and shows this screen
    public final void tick(){
        savedInterval = Timing.interval;
        Timing.interval = 100L;
        Display.getDisplay(GameMidlet.instance).setCurrent(this);
    }

    public static void cinitclone() {
        settings = new int[5];
        settings[0] = 1;
        // This evaluates to 0, so the background is black and the fill starts at the origin.
        settings[1] = 0 & ~0x45;
        settings[2] = 0xFF;
        settings[3] = 2;
        settings[4] = Graphics.HCENTER | Graphics.BASELINE;
    }

    @Override
    protected final void keyRepeated(int p1){

    }

    // Any key restores the saved interval and returns to the main screen
    @Override
    protected final void keyPressed(int key)
    {
        Game.lastKeyTime = System.currentTimeMillis();
        // savedInterval holds 0 unless tick ran first.
        Timing.interval = savedInterval;
        Display.getDisplay(GameMidlet.instance).setCurrent(Screens.mainMenu);
    }

    @Override
    protected final void paint(Graphics graphics) {
        graphics.setColor(settings[1], settings[1], settings[1]);
        graphics.fillRect(settings[1], settings[1], Game.width
                * Scale.factor,
                Game.height
                * Scale.factor);
        graphics.setColor(settings[2], settings[2], settings[2]);
        // Scaled width and height divided by 2 put the middle of the text's baseline at the screen centre.
        graphics.drawString(text, Game.width
                * Scale.factor
                / settings[3],
                Game.height
                * Scale.factor
                / settings[3],
                settings[4]);
    }

    @Override
    protected final void keyReleased(int i)
    {

    }

    public static void clears() {
        settings = null;
    }
}

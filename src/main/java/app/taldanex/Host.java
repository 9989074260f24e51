package app.taldanex;

import javax.microedition.lcdui.Canvas;

// The game view's host: the MIDlet shows the canvas that FullScreenState puts in full screen.
public final class Host {
    public static FullScreenState owner;
    public static Canvas screen;

    public static void launch() {
        GameMidlet.instance.prepareDisplay();
    }

    public static void prepare() {
        GameMidlet.instance.prepareCanvas();
        screen = GameMidlet.instance.canvas;
    }
}

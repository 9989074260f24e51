package e.taldanex;

import javax.microedition.lcdui.Canvas;

public final class App {
    // The game screen's canvas, set by app.taldanex4.GameMidlet.
    public static Canvas canvas;
}

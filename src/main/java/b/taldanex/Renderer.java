package b.taldanex;

import javax.microedition.lcdui.Canvas;

// The game view's canvas.
public final class Renderer {
    public static Canvas canvas;
}

package app.taldanex;

import javax.microedition.lcdui.Canvas;

// The keys that show the three panels of the game view while held.
public final class PanelKeys {
    public int firstPanelKey = Canvas.KEY_NUM1;
    public int secondPanelKey = Canvas.KEY_NUM2;
    public int thirdPanelKey = Canvas.KEY_NUM3;
}

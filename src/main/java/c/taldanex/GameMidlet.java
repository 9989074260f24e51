package c.taldanex;

import javax.microedition.lcdui.Displayable;

// The screen a text box returns to (set by app.taldanex2.GameMidlet).
public final class GameMidlet {
    public static Displayable screen;
}

package app.taldanex2;

import javax.microedition.lcdui.Font;

// The fonts of the game screen: highlight for the own lines, normal for the others.
public final class Fonts {
    public static GameFont highlight = new GameFont(0xffff00);
    public static GameFont normal = new GameFont(0xffffff);
    public static int style = Font.STYLE_PLAIN;
}

package taldanex;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

// Measures and draws text in a MIDP font; anchor 2 centres the text on x, any other anchor puts its left at x.
public final class GameFont {
    public final Font font;

    public GameFont(Font font) {
        this.font = font;
    }

    public int stringWidth(String text) {
        return font.stringWidth(text);
    }

    public void drawString(Painter painter, String text, int x, int y, int anchor) {
        painter.g.setFont(font);
        painter.g.drawString(text, x, y, (anchor == 2 ? Graphics.HCENTER : Graphics.LEFT) | Graphics.TOP);
    }
}

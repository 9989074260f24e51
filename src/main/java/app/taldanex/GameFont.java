/*
 * Draws text in one of seven preset coloured system fonts on the MIDP Graphics of a GameGraphics.
 * Each call sets that Graphics' font and colour before drawing and leaves them set afterwards.
 */
package app.taldanex;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

// A font with a colour; anchors: 0 left, 1 right, 2 centred.
public final class GameFont {
    public static GameFont regular = new GameFont(Font.SIZE_MEDIUM, 0xFFFFFF);
    public static GameFont tier0 = new GameFont(Font.SIZE_MEDIUM, 0xC0C0C0);
    public static GameFont tier1 = new GameFont(Font.SIZE_MEDIUM, 0xFFFF00);
    public static GameFont tier2 = new GameFont(Font.SIZE_MEDIUM, 0xFF8000);
    public static GameFont info = new GameFont(Font.SIZE_SMALL, 0xFFFFFF);
    public static GameFont infoAlt = new GameFont(Font.SIZE_SMALL, 0x00FF00);
    public static GameFont caption = new GameFont(Font.SIZE_SMALL, 0xC0C0C0);
    private final Font font;
    private final int color;

    private GameFont(int size, int color) {
        // Every preset uses the system face in plain style, so presets differ only in size and
        // colour.
        this.font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, size);
        this.color = color;
    }

    public void drawString(GameGraphics graphics, String text, int x, int y, int anchor) {
        Graphics g = graphics.g;
        g.setFont(font);
        g.setColor(color);
        // The text always hangs below y, and any anchor other than 1 or 2 draws left-aligned. For
        // example, anchor 2 with x = 50 centres the text on x 50.
        g.drawString(text, x, y, Graphics.TOP | (anchor == 1 ? Graphics.RIGHT : anchor == 2 ? Graphics.HCENTER : Graphics.LEFT));
    }

    // The width of the text (Item, for Ledger).
    public int stringWidth(String text) {
        return font.stringWidth(text);
    }
}

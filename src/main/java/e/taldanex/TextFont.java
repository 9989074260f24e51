/*
 * Measures and draws text in the default font's face and size with one fixed colour. Each
 * drawString sets font and colour on the surface's Graphics before drawing, overwriting what was
 * set there.
 */
package e.taldanex;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

// A font and colour; align 0 is left, 1 right, 2 centre of x.
public class TextFont {
    private final int color;
    private final Font font = Font.getDefaultFont();

    public TextFont(int color) {
        this.color = color;
    }

    public int stringWidth(String text) {
        return font.stringWidth(text);
    }

    public void drawString(Surface surface, String text, int x, int y, int align) {
        drawString(surface, text, x, y, align, Font.STYLE_PLAIN);
    }

    public void drawString(Surface surface, String text, int x, int y, int align, int style) {
        surface.g.setFont(Font.getFont(font.getFace(), style, font.getSize()));
        surface.g.setColor(color);
        // The anchor is always TOP plus one horizontal part, so any align other than 1 or 2 draws
        // from the left.
        surface.g.drawString(text, x, y, Graphics.TOP
                | (align == 1 ? Graphics.RIGHT : align == 2 ? Graphics.HCENTER : Graphics.LEFT));
    }
}

/*
 * Each painter holds one 0xRRGGBB colour. drawString sets that colour on the Graphics before
 * drawing, so the colour stays set on it afterwards. The shared instances are fixed palettes;
 * DEFAULT, NORMAL and HIGHLIGHT are separate objects with the same white.
 */
package f.taldanex;

import javax.microedition.lcdui.Graphics;

// Draws text in one colour.
public final class TextPainter {
	public static final TextPainter DEFAULT = new TextPainter(0xFFFFFF);
	public static final TextPainter NORMAL = new TextPainter(0xFFFFFF);
	public static final TextPainter ALTERNATE = new TextPainter(0x00FF00);
	public static final TextPainter EMPHASIS = new TextPainter(0xFFFF00);
	public static final TextPainter HIGHLIGHT = new TextPainter(0xFFFFFF);
	public static final TextPainter DIMMED = new TextPainter(0x808080);
	public static final TextPainter LABEL = new TextPainter(0xC0C0C0);

	public final int color;

	public TextPainter(int color) {
		this.color = color;
	}

	// anchor 0 is the left edge of the text, 1 its right edge.
	public final void drawString(Graphics g, String text, int x, int y, int anchor) {
		g.setColor(color);
		// Any anchor other than 0, not only 1, selects the right edge, and both cases anchor at
		// the top.
		g.drawString(text, x, y, anchor == 0 ? Graphics.TOP | Graphics.LEFT : Graphics.TOP | Graphics.RIGHT);
	}
}

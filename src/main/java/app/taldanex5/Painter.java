/*
 * Two shared painters draw yellow and white text in the small system font.
 */
package app.taldanex5;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

// Draws text on the game screen in one colour.
public final class Painter {
	public static final Painter text = new Painter(0xFFFF00);
	public static final Painter normalText = new Painter(0xFFFFFF);
	public static int anchor = Graphics.TOP | Graphics.RIGHT;

	private final int color;

	public Painter(int color) {
		this.color = color;
	}

	/**
	 * Uses the anchor argument, not the static field; canvas.g is set only in Canvas.paint.
	 */
	public void drawText(Canvas canvas, String line, int x, int y, int style, int anchor) {
		canvas.g.setColor(color);
		canvas.g.setFont(Font.getFont(Font.FACE_SYSTEM, style, Font.SIZE_SMALL));
		canvas.g.drawString(line, x, y, anchor);
	}
}

package d.taldanex;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

// A font and colour; anchor 0 places text from the left, 1 from the right, 2 centred.
public class GameFont {
	public static GameFont defaultFont = new GameFont(Font.STYLE_PLAIN, Font.SIZE_SMALL, 0xffffff);
	public static GameFont normalFont = new GameFont(Font.STYLE_PLAIN, Font.SIZE_MEDIUM, 0xffffff);
	public static GameFont highlightFont = new GameFont(Font.STYLE_BOLD, Font.SIZE_MEDIUM, 0xffff00);
	public static GameFont alertFont = new GameFont(Font.STYLE_BOLD, Font.SIZE_MEDIUM, 0xff0000);
	public static GameFont labelFont = new GameFont(Font.STYLE_PLAIN, Font.SIZE_SMALL, 0xc0c0c0);
	public static GameFont altLabelFont = new GameFont(Font.STYLE_PLAIN, Font.SIZE_SMALL, 0xff00);
	public static GameFont detailFont = new GameFont(Font.STYLE_PLAIN, Font.SIZE_SMALL, 0xf0f0f0);
	public final Font font;
	public final int color;

	public GameFont(int style, int size, int color) {
		font = Font.getFont(Font.FACE_SYSTEM, style, size);
		this.color = color;
	}

	public final void drawString(GameGraphics graphics, String text, int x, int y, int anchor) {
		graphics.g.setFont(font);
		graphics.g.setColor(color);
		graphics.g.drawString(text, x, y, Graphics.TOP
				| (anchor == 0 ? Graphics.LEFT : anchor == 1 ? Graphics.RIGHT : Graphics.HCENTER));
	}
}

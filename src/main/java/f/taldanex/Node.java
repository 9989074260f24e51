package f.taldanex;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

// A text on screen: measures and draws its strings with a MIDP Font; index and size keep its own selection.
public final class Node {
	public int index = -1;
	public int size;
	public Font font = Font.getDefaultFont();

	// True while the selection lies within the node.
	public final boolean value() {
		return index < size;
	}

	public final int stringWidth(String text) {
		return font.stringWidth(text);
	}

	public final void drawString(Graphics g, String text, int x, int y, int anchor) {
		g.setFont(font);
		g.drawString(text, x, y, anchor == 0 ? Graphics.TOP | Graphics.LEFT : Graphics.TOP | Graphics.HCENTER);
	}
}

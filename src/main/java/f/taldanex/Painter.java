package f.taldanex;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

// Draws on the MIDP Graphics.
public final class Painter {
	public Graphics g;

	public Painter(Graphics g) {
		this.g = g;
	}

	public final void drawRegion(Image image, int x, int y, int width, int height, int transform, int destX, int destY, int anchor) {
		g.drawRegion(image, x, y, width, height, transform, destX, destY, anchor);
	}
}

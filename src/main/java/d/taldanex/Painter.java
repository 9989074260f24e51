package d.taldanex;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

// Draws on the MIDP Graphics it wraps.
public class Painter {
	public Graphics g;

	public Painter(Graphics g) {
		this.g = g;
	}

	public final void drawRegion(Image image, int srcX, int srcY, int width, int height, int transform,
			int x, int y, int anchor) {
		g.drawRegion(image, srcX, srcY, width, height, transform, x, y, anchor);
	}

	public static void drawImage(Screen screen, Image image, int x, int y, int transform, int anchor) {
		screen.drawRegion(image, 0, 0, image.getWidth(), image.getHeight(), transform, x, y, anchor);
	}
}

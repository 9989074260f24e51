package d.taldanex;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

// Draws frames of a strip image (square frames stacked top to bottom).
public final class Renderer extends Painter {
	public Renderer(Graphics g) {
		super(g);
	}

	public static int frameCount(Image image) {
		return image.getHeight() / frameSize(image);
	}

	public static int frameSize(Image image) {
		return image.getWidth();
	}

	// Draws frame `frame` (of `count` frames of height `size`, the first at `top`) at x, y.
	public final void paintTile(Image image, int top, int count, int size, int frame, int x, int y, int anchor) {
		drawRegion(image, 0, top + (frame % count) * size, image.getWidth(), size, 0, x, y, anchor);
	}
}

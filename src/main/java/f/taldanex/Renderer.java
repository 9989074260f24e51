package f.taldanex;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

// Plain stand-in for the renderer: draws images on the MIDP Graphics it is given.
public final class Renderer {
	public Graphics g;

	public Renderer(Graphics g) {
		this.g = g;
	}

	public static void drawImage(Scene scene, Image image, int x, int y, int transform, int anchor) {
		scene.g.drawRegion(image, 0, 0, image.getWidth(), image.getHeight(), transform, x, y, anchor);
	}

	public static void configure(int a, int b, int c, int d) {
	}

	public static int getWidth(Image image) {
		return image.getWidth();
	}

	public static int getHeight(Image image) {
		return image.getHeight();
	}

	// Draws the part of the image from (0, srcY), srcW by srcH, at (x, y), clipped to width by height.
	public final void render(Image image, int srcY, int srcW, int srcH, int x, int y, int width, int height) {
		g.setClip(x, y, width, height);
		g.drawRegion(image, 0, srcY, srcW, srcH, 0, x, y, Graphics.TOP | Graphics.LEFT);
	}
}

package f.taldanex;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

// Program F's renderer: draws images on the MIDP Graphics it is given, within the area configure last set.
public final class Renderer {
	// The area render draws in (x, y, width, height): the whole screen until configure sets it.
	private static int[] area = {0, 0, Short.MAX_VALUE, Short.MAX_VALUE};

	public Graphics g;

	public Renderer(Graphics g) {
		this.g = g;
	}

	public static void drawImage(Scene scene, Image image, int x, int y, int transform, int anchor) {
		scene.g.drawRegion(image, 0, 0, image.getWidth(), image.getHeight(), transform, x, y, anchor);
	}

	public static void configure(int x, int y, int width, int height) {
		area = new int[] {x, y, width, height};
	}

	public static int getWidth(Image image) {
		return image.getWidth();
	}

	public static int getHeight(Image image) {
		return image.getHeight();
	}

	// Draws the part of the image from (0, srcY), srcW by srcH, at (x, y), clipped to width by height and to
	// the configured area.
	public final void render(Image image, int srcY, int srcW, int srcH, int x, int y, int width, int height) {
		g.setClip(x, y, width, height);
		g.clipRect(area[0], area[1], area[2], area[3]);
		g.drawRegion(image, 0, srcY, srcW, srcH, 0, x, y, Graphics.TOP | Graphics.LEFT);
	}
}

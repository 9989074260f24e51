package c.taldanex;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

// Draws images, or regions of them, on the wrapped Graphics.
public class Painter extends Chunk {
    public Painter(Graphics graphics) {
        super(graphics);
    }

    // The frame starting at srcX in a strip of frames.
    public final void drawFrame(Image image, int srcX, int width, int height, int x, int y, int transform,
            int anchor) {
        graphics.drawRegion(image, srcX, 0, width, height, transform, x, y, anchor);
    }

    public final void drawRegion(Image image, int srcX, int srcY, int width, int height, int transform,
            int x, int y, int anchor) {
        graphics.drawRegion(image, srcX, srcY, width, height, transform, x, y, anchor);
    }

    // The width of an image, which Sprite takes as the width of its one frame.
    public static int imageWidth(Image image) {
        return image.getWidth();
    }

    public static int imageHeight(Image image) {
        return image.getHeight();
    }
}

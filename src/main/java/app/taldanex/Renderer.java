package app.taldanex;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

// Draws sprite tiles: images hold their frames as a vertical strip of square tiles.
public class Renderer extends GameGraphics {
    public Renderer(Graphics g) {
        super(g);
    }

    // Draws tile row of the image at (x, y), w by h, with the transform.
    public void drawTile(Image image, int row, int frames, int transform, int x, int y, int w, int h) {
        g.drawRegion(image, 0, row * (image.getHeight() / frames), w, h, transform, x, y, Graphics.TOP | Graphics.LEFT);
    }

    // The number of tiles in the strip.
    public static int measure(Image image) {
        return Math.max(1, image.getHeight() / Math.max(1, image.getWidth()));
    }

    public static int origin(Image image) {
        return 0;
    }
}

package taldanex;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

// Draws on the MIDP Graphics of a frame.
public class Painter {
    public final Graphics g;
    int clipX;
    int clipY;
    int clipWidth;
    int clipHeight;

    public Painter(Graphics g) {
        this.g = g;
    }

    // Draws the frame image of a tile on the target.
    public static void draw(Node target, int tile, int x, int y, int transform, int anchor) {
        Image image = Frames.getImage(tile);
        target.g.drawRegion(image, 0, 0, image.getWidth(), image.getHeight(), transform, x, y, anchor);
    }

    public static int imageWidth(Image image) {
        return image.getWidth();
    }

    public static int imageHeight(Image image) {
        return image.getHeight();
    }

    // Draws the part of the image that starts at sourceX and is width x height.
    public void drawImage(Image image, int sourceX, int width, int height, int x, int y, int transform, int anchor) {
        g.drawRegion(image, sourceX, 0, width, height, transform, x, y, anchor);
    }

    public void drawRegion(Image image, int sourceX, int sourceY, int width, int height, int transform, int x, int y,
            int anchor) {
        g.drawRegion(image, sourceX, sourceY, width, height, transform, x, y, anchor);
    }

    // Clips to the box; GraphicsHelper.restoreClip gives back the clip before.
    public void setClip(int x, int y, int width, int height) {
        clipX = g.getClipX();
        clipY = g.getClipY();
        clipWidth = g.getClipWidth();
        clipHeight = g.getClipHeight();
        g.setClip(x, y, width, height);
    }
}

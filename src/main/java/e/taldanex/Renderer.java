/*
 * Image size helpers and a clip restore, plus a drawRegion overload without a source y that hands
 * on to the nine-argument GameGraphics version.
 */
package e.taldanex;

import javax.microedition.lcdui.Image;

public class Renderer extends GameGraphics {
    public static int getWidth(Image image) {
        return image.getWidth();
    }

    public static int getHeight(Image image) {
        return image.getHeight();
    }

    /**
     * Public route to Surface.restoreClip, which puts back the clip saved by that surface's last
     * setClip.
     */
    public static void restoreClip(Surface surface) {
        surface.restoreClip();
    }

    // Draws a region from the image's top row.
    public void drawRegion(Image image, int srcX, int width, int height, int transform, int x, int y,
            int anchor) {
        drawRegion(image, srcX, 0, width, height, transform, x, y, anchor);
    }
}

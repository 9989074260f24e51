package e.taldanex;

import javax.microedition.lcdui.Image;

/**
 * Draws a whole image through a DrawContext by passing a source region from (0, 0) as wide and
 * high as the image itself.
 */
public final class Painter {
    public static void drawImage(DrawContext context, Image image, int x, int y, int transform, int anchor) {
        context.drawRegion(image, 0, 0, image.getWidth(), image.getHeight(), transform, x, y, anchor);
    }
}

/*
 * Draws a whole image, with a transform and anchor, on a frame's Graphics.
 */
package app.taldanex;

import javax.microedition.lcdui.Image;

public final class ImageUtil {
    public static void draw(GameScreen frame, Image image, int x, int y, int transform, int anchor) {
        frame.g.drawRegion(image, 0, 0, image.getWidth(), image.getHeight(), transform, x, y, anchor);
    }
}

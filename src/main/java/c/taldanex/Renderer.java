package c.taldanex;

import javax.microedition.lcdui.Image;

// Draws a frame of GMap; a frame not loaded draws nothing.
public final class Renderer {
    public static void drawFrame(DrawContext target, int frameId, int x, int y, int transform, int anchor) {
        Image image = GMap.getFrame(frameId);
        if (image != null) {
            target.drawRegion(image, 0, 0, image.getWidth(), image.getHeight(), transform, x, y, anchor);
        }
    }
}

/*
 * Adds to Surface a drawRegion that hands every argument unchanged to the wrapped MIDP Graphics g,
 * so g must be assigned first.
 */
package e.taldanex;

import javax.microedition.lcdui.Image;

public class GameGraphics extends Surface {
    public void drawRegion(Image image, int srcX, int srcY, int width, int height, int transform,
            int x, int y, int anchor) {
        g.drawRegion(image, srcX, srcY, width, height, transform, x, y, anchor);
    }
}

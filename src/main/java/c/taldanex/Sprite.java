/*
 * Draws an image through a Painter, either one frame at source offset frame*frameWidth or the
 * whole image, and adds state[2] to the tick whenever Counter.count is a multiple of state[1]. The
 * static state array supplies the start tick, period and step, so cinitclone must run before
 * construction or painting, and clears leaves later calls without that array.
 */
package c.taldanex;

import c.Static;

import javax.microedition.lcdui.Image;

public final class Sprite {

    private static int[] state;

    static {
        Static.regClass(69);
        cinitclone();
    }

    
    public static void cinitclone() {
        // Defaults are start 0, period 1000 and step 1, so a count of 2000 advances the tick while
        // 2001 does not.
        state = new int[3];
        state[0] = 0;
        state[1] = 1000;
        state[2] = 1;
    }

    
    public Image image;
    
    public int frames;
    
    public int tick;
    
    public int lastTick;

    public Sprite(Image image, int frames) {
        this.image = image;
        this.frames = frames;

        // Both tick and lastTick begin at the start value, 0 after cinitclone.
        lastTick = state[0];
        tick = lastTick;
    }

    public final void paint(Painter g, int x, int frame, int y, int transform, int frameWidth, int frameHeight, int anchor) {
        // No draw or tick advance when the image is state[2] pixels wide.
        if (Painter.imageWidth(image) != state[2]) {
            // Frame 3 of 16-pixel-wide frames starts at source x 48.
            g.drawFrame(image,
                    frame * frameWidth, frameWidth, frameHeight,
                    x, y, transform, anchor);

            // advance the tick once every state[1] counts
            if (Counter.count % state[1] == 0) {
                // The chained assignment keeps tick and lastTick equal, so from 0 with step 1 both
                // become 1.
                tick = lastTick += state[2];
            }
        }
    }

    public final void paint(Painter g, int x, int y, int transform, int anchor) {
        // This overload has no width check, so it still draws and advances for images state[2]
        // pixels wide.
        g.drawFrame(
                image, state[0],
                Painter.imageWidth(image),
                Painter.imageHeight(image),
                x, y, transform, anchor);

        // advance the tick once every state[1] counts
        if (Counter.count % state[1] == 0) {
            tick = lastTick += state[2];
        }
    }

    public static void clears() {
        state = null;
    }
}

/*
 * Draws an image, either one frame cut from a horizontal strip or the whole image, and adds one to
 * counter (copied into timer) when a paint lands on a tick that is a multiple of limits[1]. The
 * static limits table is shared by every instance, so cinitclone must have run and clears must not
 * have, or construction and painting fail on a null array.
 */
package e.taldanex;

import e.Static;

import javax.microedition.lcdui.Image;

public final class FrameSprite {

    public int index;

    public Image image;

    public int counter;

    public int timer;

    private static int[] limits;

    static {
        Static.regClass(69);
        cinitclone();

    }

    public static void cinitclone() {
        limits = new int[3];
        // 9 & ~9 is 0, so new sprites start with counter and timer at 0 and whole-image paints
        // start at offset 0.
        limits[0] = 9 & (9 ^ -1);
        limits[1] = 1000;
        limits[2] = 1;

    }
    public FrameSprite(Image image, int index) {
        this.image = image;
        this.index = index;
        counter = limits[0];
        timer = counter;

    }

    public final void paint(Renderer renderer, int transform, int frame, int x, int y, int frameWidth, int frameHeight, int anchor) {
        // Images exactly 1 pixel wide are neither drawn nor counted.
        if (Renderer.getWidth(image) != limits[2]) {
            // Frame 3 with frameWidth 16 starts the region at offset 48.
            renderer.drawRegion(image, frame * frameWidth, frameWidth, frameHeight, transform, x, y, anchor);
            // the counter advances once every limits[1] ticks
            if (GameClock.ticks % limits[1] == 0) {
                counter += limits[2];
                timer = counter;
            }
        }
    }
    public final void paint(Renderer renderer, int transform, int x, int y, int anchor) {
        renderer.drawRegion(image, limits[0], Renderer.getWidth(image), Renderer.getHeight(image), transform, x, y, anchor);
        if (GameClock.ticks % limits[1] == 0) {
            counter += limits[2];
            timer = counter;
        }

    }

    public static void clears() {
        limits = null;
    }
}

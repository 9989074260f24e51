/*
 * Wraps an image with a frame index and an elapsed counter, drawing it through Renderer.paintTile
 * and bumping the counter when Clock.ticks is a multiple of params[1]. The static params array is
 * shared by all instances; cinitclone fills it from the static initializer, and clears empties it.
 */
package d.taldanex;

import d.Static;

import javax.microedition.lcdui.Image;

public final class Sprite {
    private static int[] params;
    public Image image;
    public int frame;
    public int elapsed;
    public int lastElapsed;

    public Sprite(Image img, int idx) {
        image = img;
        frame = idx;
        // Both counters start at params[0], which is 0; after clears, params is null and this
        // throws NullPointerException.
        elapsed = params[0];
        lastElapsed = params[0];
    }

    public final void paintTile(Renderer renderer, int idx, int sz, int posX, int posY, int fCount, int fSize, int anchor) {
        // Drawing and counting are skipped when the image's frame count equals params[2], which is
        // 1.
        if (Renderer.frameCount(image) != params[2]) {
            renderer.paintTile(image, sz * fCount, fCount, fSize, idx, posX, posY, anchor);
            // advance the counter once every params[1] clock ticks
            if (Clock.ticks % params[1] == 0) {
                elapsed += params[2];
                lastElapsed = elapsed;
            }
        }
    }

    public final void paint(Renderer renderer, int idx, int x, int y, int anchor) {
        // Passes params[0] where paintTile passes sz * fCount.
        renderer.paintTile(image, params[0], Renderer.frameCount(image), Renderer.frameSize(image), idx, x, y, anchor);
        if (Clock.ticks % params[1] == 0) {
            elapsed += params[2];
            lastElapsed = elapsed;
        }
    }

    public static void cinitclone() {
        params = new int[3];
        // 9 & ~9 evaluates to 0.
        params[0] = 9 & (9 ^ -1);
        params[1] = 1000;
        params[2] = 1;
    }

    public static void clears() {
        params = null;
    }

    static {
        Static.regClass(69);
        cinitclone();
    }
}

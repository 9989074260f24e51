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

        // Both counters start equal, from state[0].
        lastTick = state[0];
        tick = lastTick;
    }

    public final void paint(Painter g, int x, int frame, int y, int x_offset, int frameWidth, int frameHeight, int y_offset) {
        // No draw or tick advance when frameIndex equals state[2].
        if (Painter.frameIndex(image) != state[2]) {
            g.drawFrame(image,
                    frame * frameWidth, frameWidth, frameHeight,
                    x, y, x_offset, y_offset);

            // advance the tick once every state[1] counts
            if (Counter.count % state[1] == 0) {
                // With state[1] at 1000 and step 1, tick rises by 1 at counts 0, 1000, 2000.
                tick = lastTick += state[2];
            }
        }
    }

    public final void paint(Painter g, int x, int y, int x_offset, int y_offset) {
        g.drawFrame(
                image, state[0],
                Painter.frameIndex(image),
                Painter.imageHeight(image),
                x, y, x_offset, y_offset);

        // advance the tick once every state[1] counts
        if (Counter.count % state[1] == 0) {
            tick = lastTick += state[2];
        }
    }

    /**
     * Leaves state null; cinitclone must run again before any Sprite is built or painted.
     */
    public static void clears() {
        state = null;
    }
}

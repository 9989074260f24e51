/*
 * Draws an image, as one frame or whole, and once every 1000 game ticks bumps a counter mirrored
 * into pos; values come from a static table filled at class load.
 */
package taldanex;

import javax.microedition.lcdui.Image;

import unnamed.Static;

public final class SpriteRenderer {
    public Image image;
    public int index;
    public int counter;
    public int pos;
    private static int[] constants;
    
    public static void cinitclone() {
        constants = new int[3];  
        // 9 & ~9 is 0, so the table holds 0, 1000 and 1.
        constants[0] = 9 & ~9;  
        constants[1] = 1000;    
        constants[2] = constants[0] + 1;    
    }

    public SpriteRenderer(Image image, int index) {
        this.image = image;
        this.index = index;
        this.counter = constants[0];
        this.pos = constants[0];
    }

    public final void draw(Painter g, int x, int y, int w, int h, int frameWidth, int frameHeight, int anchor) {
        // Images exactly 1 pixel wide are skipped, counter update included.
        if (Painter.imageWidth(image) != constants[2]) {
            g.drawImage(image, y * frameWidth, frameWidth, frameHeight, x, w, h, anchor);
            // At tickCount 3000 the remainder is 0, so counter goes from 0 to 1.
            if (GameLoop.tickCount % constants[1] == 0) {
                this.counter += constants[2];
                this.pos = this.counter;
                }
            }
    }

    public final void draw(Painter g, int x, int y, int w, int h) {
        g.drawImage(image, constants[0], Painter.imageWidth(image), Painter.imageHeight(image), x, y, w, h);
        if (GameLoop.tickCount % constants[1] == 0) {
            this.counter += constants[2];
            this.pos = this.counter;
            }
    }



    public static void clears() {
        // Afterwards constructing or drawing throws until cinitclone runs again.
        constants = null; 
    }
    static {
        Static.regClass(69);
        cinitclone();
    }
}

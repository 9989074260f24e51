package f.taldanex;

import f.Static;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class SpriteSheet {
//mark: variables
    private static int[] offsets;

    public Image image;
    public int frameWidth;
    public int frameHeight;
    public int rows;

    static {
        Static.regClass(64);
        cinitclone();
    }

    public static void cinitclone() {
        offsets= new int[3];
        offsets[0] = 0;
        offsets[1] = 1;
        offsets[2] = 2;
    }

    public SpriteSheet(Image paramImage, int frame_width, int frame_height) {
        if (paramImage == null)
            return;
        this.image = paramImage;
        this.frameWidth = frame_width;
        this.frameHeight = frame_height;
        // Frames are stacked vertically, so a 96-pixel-high image with 32-pixel frames gives 3
        // rows; a frame_height of 0 throws ArithmeticException.
        this.rows = paramImage.getHeight() / frame_height;
        if (this.rows <= 0)
            this.rows = offsets[1];
    }

    public final void drawFrame(int frame, int posX, int posY, int realFlipTrans, int anchor, Graphics g) {
        try {
            if (this.image == null)
                return;
            if (frame > this.rows)
                frame = this.rows;
            g.drawRegion(this.image, offsets[0], frame * this.frameHeight, this.frameWidth, this.frameHeight, realFlipTrans, posX, posY, anchor);
        } catch (Exception localException) {
        }
    }

    public SpriteSheet(int index) {
        Image localImage;
        if ((localImage = SHEET.getFrame(index)) != null) {
            this.image = localImage;
            this.frameWidth = SHEET.image[index][offsets[0]];
            // Entry 1 is the total height and entry 2 the row count, so entry 2 must be non-zero.
            this.frameHeight = SHEET.image[index][offsets[1]] / SHEET.image[index][offsets[2]];
            this.rows = SHEET.image[index][offsets[2]];
        }
    }

    public static void clears() {
        // cinitclone() must run again before any constructor or drawFrame use.
        offsets = null;
    }
}

/*
 * Draws single frames from an image whose frames are stacked vertically, by copying one
 * frame-sized region. A sheet comes either from an image and frame size or from an index into
 * SHEET, whose three entries give width, total height and row count. The static offsets table must
 * be filled by cinitclone before construction or drawing works.
 */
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

    public SpriteSheet(Image image, int frameWidth, int frameHeight) {
        if (image == null)
            return;
        this.image = image;
        this.frameWidth = frameWidth;
        this.frameHeight = frameHeight;
        // Frames are stacked vertically, so a 96-pixel-high image with 32-pixel frames gives 3
        // rows; a frameHeight of 0 throws ArithmeticException.
        this.rows = image.getHeight() / frameHeight;
        // An image shorter than one frame still counts as one row.
        if (this.rows <= 0)
            this.rows = offsets[1];
    }

    public final void drawFrame(int frame, int posX, int posY, int transform, int anchor, Graphics g) {
        try {
            if (this.image == null)
                return;
            if (frame > this.rows)
                frame = this.rows;
            // Frames above rows are clamped to rows. Any exception here, including an
            // out-of-bounds region, is swallowed, so nothing is drawn.
            g.drawRegion(this.image, offsets[0], frame * this.frameHeight, this.frameWidth, this.frameHeight, transform, posX, posY, anchor);
        } catch (Exception e) {
        }
    }

    /**
     * If getFrame returns null, image stays null and drawFrame draws nothing.
     */
    public SpriteSheet(int index) {
        Image image;
        if ((image = SHEET.getFrame(index)) != null) {
            this.image = image;
            this.frameWidth = SHEET.image[index][offsets[0]];
            // Total height divided by row count, so 96 with 3 rows gives 32.
            this.frameHeight = SHEET.image[index][offsets[1]] / SHEET.image[index][offsets[2]];
            this.rows = SHEET.image[index][offsets[2]];
        }
    }

    /**
     * Later constructors and draws fail until cinitclone runs again.
     */
    public static void clears() {
        offsets = null;
    }
}

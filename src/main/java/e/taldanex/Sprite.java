package e.taldanex;

import e.Static;

import javax.microedition.lcdui.Image;

public final class Sprite {

    public Image image;
    public int x;
    public int rows;
    public int frameCount;
    private static int[] indices;
    public static void cinitclone() {
        indices = new int[3];
        indices[0] = 0;
        indices[1] = 1;
        indices[2] = 2;
    }
    static {
        Static.regClass(64); // Sprite
        cinitclone();
    }
    public Sprite(Image image, int x, int rows) {
        if (image == null) {
            return;
        } else {
            this.image = image;
            this.x = x;
            this.rows = rows;
            // rows holds the height of one frame, so this counts frames stacked vertically. For
            // example, 96 / 32 = 3. If rows is taller than the image, the count is forced to 1.
            this.frameCount = image.getHeight() / rows;
            if (this.frameCount <= 0) {
                this.frameCount = indices[1];
            }
            
        }
    }

    public final void drawFrame(int frameIndex, int x, int y, int transform, int anchor,
            GameGraphics g) {
        try {
            if (this.image == null) {    
                return;
            }
            int frameHeight = this.rows;
            if (frameIndex > this.frameCount) {
                frameIndex = this.frameCount;
            }
            // Frame n starts at y = n * rows in column 0 and is x pixels wide.
            g.drawRegion(this.image, indices[0], frameIndex * frameHeight, this.x, frameHeight, transform, x, y, anchor);
        } catch (Exception ex) {
            // drawing errors are ignored
        }
    }

    public Sprite(int index) {
        Image getImage;
        if ((getImage = SpriteSheet.getImage(index)) != null) {
            this.image = getImage;
            this.x = SpriteSheet.frames[index][indices[0]];
            // Entry [1] divided by the frame count in [2] gives the frame height. For example, 96
            // / 3 = 32.
            this.rows = SpriteSheet.frames[index][indices[1]] / SpriteSheet.frames[index][indices[2]];
            this.frameCount = SpriteSheet.frames[index][indices[2]];
        }
    }

    public static void clears() {
        // cinitclone must run again before either constructor is used.
        indices = null;
    }
}

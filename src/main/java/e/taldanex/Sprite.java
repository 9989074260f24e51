package e.taldanex;

import e.Static;

import javax.microedition.lcdui.Image;

public final class Sprite {

    public Image image;
    public int frameWidth;
    public int frameHeight;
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
    public Sprite(Image image, int frameWidth, int frameHeight) {
        if (image == null) {
            return;
        } else {
            this.image = image;
            this.frameWidth = frameWidth;
            this.frameHeight = frameHeight;
            // Frames are stacked vertically, so this counts them. For example, 96 / 32 = 3. If
            // frameHeight is taller than the image, the count is forced to 1.
            this.frameCount = image.getHeight() / frameHeight;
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
            if (frameIndex > this.frameCount) {
                frameIndex = this.frameCount;
            }
            // Frame n starts at y = n * frameHeight in column 0 and is frameWidth pixels wide.
            g.drawRegion(this.image, indices[0], frameIndex * frameHeight, frameWidth, frameHeight, transform, x, y, anchor);
        } catch (Exception ex) {
            // drawing errors are ignored
        }
    }

    public Sprite(int index) {
        Image image;
        if ((image = SpriteSheet.getImage(index)) != null) {
            this.image = image;
            this.frameWidth = SpriteSheet.frames[index][indices[0]];
            // Entry [1] divided by the frame count in [2] gives the frame height. For example, 96
            // / 3 = 32.
            this.frameHeight = SpriteSheet.frames[index][indices[1]] / SpriteSheet.frames[index][indices[2]];
            this.frameCount = SpriteSheet.frames[index][indices[2]];
        }
    }

    public static void clears() {
        // cinitclone must run again before either constructor is used.
        indices = null;
    }
}

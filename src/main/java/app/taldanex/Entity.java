/*
 * Shows a short-lived animated effect at a point. spawn builds one from a one-based animation
 * index and adds it to the shared object list. The no-argument update steps through frames and
 * removes the entity once its loops run out. The frame update draws the current frame at the
 * entity position plus that frame's offset, but only while the shared effect counter is below
 * eight.
 */
package app.taldanex;

import app.Static;

public final class Entity extends GameObject {
    private int frameIndex;
    // Remaining animation loops before the entity removes itself.
    private short loopsLeft = (short) TABLE[0];
    private int x;
    private int y;
    private Animation animation;

    static {
        Static.regClass(70);
        cinitclone();
    }

    public final void update(GameScreen frame) {
        // When the phase equals one, each call raises the shared counter by one, so later effects
        // in that pass may be skipped.
        if (GameScreen.phase
                == TABLE[1]) {
            Resources.effectCount += TABLE[1];
        }

        // Only the first few effects counted in the shared counter get drawn.
        if (Resources.effectCount
                < TABLE[3]) {
            int drawX = this.x + this.animation.frames[this.frameIndex].offsetX;

            int drawY = this.y + this.animation.frames[this.frameIndex].offsetY;

            ImageUtil.draw(frame, this.animation.frames[this.frameIndex].image, drawX, drawY, TABLE[0], TABLE[4]);
        }
    }

    public final void update() {
        this.frameIndex += TABLE[1];

        // Wrapping past the last frame costs one loop; spawn gives two, so the animation plays
        // twice before removal.
        if (this.frameIndex >= this.animation.frames.length) {
            this.loopsLeft -= TABLE[1];
            if (this.loopsLeft <= 0) {
                GameObject.objects.removeElement(this);
            } else {
                this.frameIndex = TABLE[0];
            }
        }
    }

    private static int[] TABLE;

    public static void cinitclone() {
        (TABLE = new int[5])[0] = 0;
        TABLE[1] = 1;
        TABLE[2] = 2;
        TABLE[3] = 8;
        TABLE[4] = 3;
    }

    public static void spawn(int index, int x, int y) {
        Entity entity;
        (entity = new Entity()).animation = Resources.animations[index - TABLE[1]];
        entity.x = x;
        entity.y = y;
        entity.loopsLeft = (short) TABLE[2];
        GameObject.objects.addElement(entity);
    }

    public static void clears() {
        TABLE = null;
    }
}

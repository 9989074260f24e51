/*
 * Holds an effect animation as its array of frames; each frame names a frame id and the x and y
 * offsets it is drawn at.
 */
package c.taldanex;

// An effect animation: its frames in order.
public final class Animation {
    public Frame[] frames;

    public Animation(Frame[] frames) {
        this.frames = frames;
    }

    public static final class Frame {
        public int offsetX;
        public int offsetY;
        public int frameId;

        /**
         * Arguments run frame id first, then the offsets.
         */
        public Frame(int frameId, int offsetX, int offsetY) {
            this.frameId = frameId;
            this.offsetX = offsetX;
            this.offsetY = offsetY;
        }
    }
}

package app.taldanex;

import javax.microedition.lcdui.Image;

// An effect animation: its frames, each an image with its offset.
public final class Animation {
    public Frame[] frames;

    public static final class Frame {
        public Image image;
        public int offsetX;
        public int offsetY;
    }
}

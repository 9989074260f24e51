/*
 * An effect's frames as an array, each an image placed at its own offset.
 */
package e.taldanex;

import javax.microedition.lcdui.Image;

public final class Animation {
    public Frame[] frames;

    public static final class Frame {
        public int offsetX;
        public int offsetY;
        public Image image;
    }
}

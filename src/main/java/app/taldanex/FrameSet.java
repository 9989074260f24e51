package app.taldanex;

import javax.microedition.lcdui.Image;

// Sprite strips by index and their sizes {width, height, frame count}; empty until loaded.
public final class FrameSet {
    public Image[] images = new Image[0];
    public int[][] frameData = new int[0][];

    public Image getFrame(int index) {
        return images[index];
    }
}

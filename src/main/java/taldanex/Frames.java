package taldanex;

import javax.microedition.lcdui.Image;

// The frame images and, per frame, {width, height, item size}. The project ships no art, so both are empty.
public final class Frames {
    public static Image[] images = new Image[0];
    public static int[][] frameInfo = new int[0][];

    private Frames() {
    }

    public static Image getImage(int frame) {
        return images[frame];
    }
}

package e.taldanex;

import javax.microedition.lcdui.Image;

// Sprite images with {frame width, image height, frame count} per index; the suite ships no art.
public final class SpriteSheet {
    public static Image[] images = new Image[0];
    public static int[][] frames = new int[0][];

    public static Image getImage(int index) {
        return index < images.length ? images[index] : null;
    }
}

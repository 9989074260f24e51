package c.taldanex;

import javax.microedition.lcdui.Image;

// The shared frames: images and, per frame, {width, height, frame height}. None is loaded until a
// caller puts them here.
public final class GMap {
    public static Image[] frames = new Image[0];
    public static int[][] frameTable = new int[0][];

    public static Image getFrame(int id) {
        return id >= 0 && id < frames.length ? frames[id] : null;
    }
}

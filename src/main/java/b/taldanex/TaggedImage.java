/*
 * Pairs an image with a timestamp, a flag byte and an index, whose defaults come from a static
 * tags array filled when the class loads.
 */
package b.taldanex;

import b.Static;

import javax.microedition.lcdui.Image;

/**
 * Holds an image together with a timestamp and a flag.
 */
public final class TaggedImage {

    public Image image;
    public long timestamp = -1;
    /**
     * These initializers read tags before each constructor body runs, so constructing after
     * clears() throws NullPointerException.
     */
    public byte flag = (byte) tags[1];
    public int index = tags[0];

    static {
        Static.regClass(91);
        cinitclone();
    }

    public TaggedImage(Image img, byte flag) {
        ConstructHook.onConstruct();
        this.image = img;
        // This is zero here, while the no-argument constructor keeps -1.
        this.timestamp = 0L;
        this.flag = flag;
    }

    public TaggedImage() {
        ConstructHook.onConstruct();
    }
    private static int[] tags;

    public static void cinitclone() {
        tags = new int[2];
        tags[0] = 0;
        tags[1] = 1;
    }

    public static void clears() {
        tags = null;
    }

}

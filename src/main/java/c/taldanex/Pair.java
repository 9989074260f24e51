/*
 * Mutable holder of five public integers; constructors set only height and width, and the other
 * fields start at zero.
 */
package c.taldanex;

import c.Static;

public final class Pair {
    public int width;
    public int gap;
    // Holds the value both fields take in the no-argument constructor.
    private static int[] defaultValue;
    public int height;
    public int margin;
    public int depth;

    static {
        Static.regClass(58);
        cinitclone();
    }

    public static void cinitclone() {
        (defaultValue = new int[1])[0] = 0;
    }

    public Pair(int height, int width) {
        this.height = height;
        this.width = width;
    }

    /**
     * Needs cinitclone to have run since the last clears, or reading defaultValue fails.
     */
    public Pair() {
        height = defaultValue[0];
        width = defaultValue[0];
    }

    public static void clears() {
        defaultValue = null;
    }
}

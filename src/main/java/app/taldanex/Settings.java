/*
 * Holds seven integer settings and a flag per instance, set together by configure, plus static
 * panel state; the constructor reads the static flags array, which the static initializer creates,
 * so instances must be built before clears runs.
 */
package app.taldanex;

import app.Static;

public final class Settings {
    public int second;
    public int first;
    public int third;
    public int extra;
    public boolean enabled;
    public int fifth;
    public int sixth;
    public int seventh;
    private static int[] flags;
    // Panel toggles of the game view, the keys that hold them, whether such a key is down, and
    // whether the screen is compact.
    public static boolean[] toggles = new boolean[3];
    public static PanelKeys keys = new PanelKeys();
    public static boolean keyPressed;
    public static boolean compact;

    public Settings() {
        // Starts enabled only when flags[0] is nonzero; cinitclone stores zero, so new instances
        // start disabled.
        enabled = flags[0] != 0;
    }

    /**
     * Arguments land in differently named fields, e.g. spread in first, heightAdjust in second.
     */
    public final void configure(int spread, int minDistance, int heightAdjust, int heightMultiplier, int constantAdjust, int maxHeight, boolean useConstantAdjust) {
        first = spread;
        sixth = minDistance;
        second = heightAdjust;
        third = heightMultiplier;
        seventh = constantAdjust;
        extra = maxHeight;
        enabled = useConstantAdjust;
    }

    public static void cinitclone() {
        flags = new int[1];
        flags[0] = 0;
    }

    public static void clears() {
        flags = null;
    }

    static {
        Static.regClass(129);
        cinitclone();
    }
}

/*
 * Holds public labels, counters, a code byte and an Entry array, plus a static flag table shared
 * by all instances and filled by initFlags. Three checks compare mode against that table and
 * return true only when mode is 3, 4 or 2 respectively.
 */
package app.taldanex;

import app.Static;

public final class Config {
    public String label;
    public int lives, mode, score, count;
    public String[] labels;
    public String title;
    public byte code;
    public Entry[] entries;
    private static int[] flags;

    public Config() {
    }

    public final boolean checkFlag() {
        if (mode == flags[3])
            return flags[1] != 0;
        return flags[2] != 0;
    }

    static {
        Static.regClass(45);
        initFlags();
    }

    public static void initFlags() {
        flags = new int[5];
        flags[0] = 2;
        flags[1] = 1;
        // 35 & ~35 is 0, so any unmatched mode yields false.
        flags[2] = 35 & (35 ^ -1);
        flags[3] = 3;
        flags[4] = 4;
    }

    public final boolean checkFlagFour() {
        if (mode == flags[4])
            return flags[1] != 0;
        return flags[2] != 0;
    }

    public final boolean checkFlagZero() {
        if (mode == flags[0])
            return flags[1] != 0;
        return flags[2] != 0;
    }

    /**
     * After this, every check throws until initFlags runs again.
     */
    public static void clears() {
        flags = null;
    }
}

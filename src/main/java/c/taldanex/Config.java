/*
 * Holds a record of public fields and classifies its mode through a static table built at class
 * load, where each predicate matches mode against one slot. After clears(), the predicates throw
 * NullPointerException until cinitclone() runs again.
 */
package c.taldanex;

import c.Static;

public final class Config {
    private static int[] states;
    static {
        Static.regClass(45);
        cinitclone();
    }

    public int count;
    public int mode;
    public String tag;
    public byte code;
    public int index;
    public Entry[] items;
    public String[] names;
    public String label;
    public int level;

    public static void cinitclone() {
        // Mode ids at 0, 3 and 4; boolean results at 1 (true) and 2 (false).
        states = new int[5];
        states[0] = 2;
        states[1] = 1;
        states[2] = 0;
        states[3] = 3;
        states[4] = 4;
    }

    public static void clears() {
        states = null;
    }

    public final boolean isBase() {
        // With the table as built, mode 2 yields true and any other mode yields false.
        if (mode == states[0]) return states[1] != 0;
        return states[2] != 0;
    }

    public final boolean isActiveMode() {
        if (mode == states[3]) return states[1] != 0;
        return states[2] != 0;
    }

    public final boolean isExtended() {
        if (mode == states[4]) return states[1] != 0;
        return states[2] != 0;
    }
}

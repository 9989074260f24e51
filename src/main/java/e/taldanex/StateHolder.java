/*
 * Stores a shared slot count of 3 that sizes each new instance's slots array; constructing after
 * clears() needs cinitclone() first.
 */
package e.taldanex;

import e.Static;

public final class StateHolder {
    private static int[] state;
    public int[] slots;

    static {
        Static.regClass(146);
        cinitclone();
    }

    public StateHolder() {
        slots = new int[state[0]];
    }

    public static void cinitclone() {
        state = new int[1];
        state[0] = 3;
    }

    public static void clears() {
        state = null;
    }
}

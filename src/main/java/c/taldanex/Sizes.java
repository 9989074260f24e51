/*
 * Gives each instance a slot array sized from a static one-element capacity array, which
 * cinitclone sets to 3 and clears nulls.
 */
package c.taldanex;

import c.Static;

public final class Sizes {
    public int[] slots;

    public Sizes() {
        // Capacity is read here, so cinitclone must run again after clears before another Sizes is
        // built.
        this.slots = new int[capacity[0]];
    }

    private static int[] capacity;

    static {
        Static.regClass(146);
        cinitclone();
    }

    public static void cinitclone() {
        (capacity = new int[1])[0] = 3;
    }

    public static void clears() {
        capacity = null;
    }
}

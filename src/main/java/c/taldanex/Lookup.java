/*
 * Holds lookup fields with no behaviour; size starts at -1, read from a static slot filled at
 * class load, so instances must be created before clears() nulls it.
 */
package c.taldanex;

import c.Static;

// Plain data holder; its first int field starts at -1.
public final class Lookup {
    public String name;
    public int size = Lookup.slots[0];
    public int length;
    public String value;
    public int depth;
    public short flags;
    public int index;
    public String prefix;
    private static int[] slots;
    public short gap;

    static {
        Static.regClass(120);
        cinitclone();
    }

    public static void cinitclone() {
        (slots = new int[1])[0] = -1;
    }

    public static void clears() {
        slots = null;
    }
}

/*
 * Answers three state checks by comparing state with entries of the static table j, built once in
 * the static initializer; after clears() nulls j, every check throws NullPointerException.
 */
package e.taldanex;

import e.Static;

public final class Config {

    public int state;
    public String label;
    public int code;
    // Read by InputBinder.bind.
    public static int limit;

    // Constants looked up by the state checks; filled in by cinitclone()
    private static int[] j;

    public int count;
    public String name;
    public byte mode;
    public String[] tags;
    public int level;
    public Item[] items;

    static {
        Static.regClass(45);
        cinitclone();
    }

    public final boolean isActive() {
        // True only when state is 3.
        if (state == j[3]) return j[1] != 0;
        return j[2] != 0;
    }

    public static void cinitclone() {
        j = new int[5];
        j[0] = 1 + 1;
        j[1] = 1;
        // 0x23 masked by its own complement is 0, the false result shared by all checks.
        j[2] = (0x23 & (0x23 ^ -1));
        j[3] = 3;
        j[4] = 1 + 3;
    }

    public final boolean isEnabled() {
        // True only when state is 4.
        if (state == j[4]) return j[1] != 0;
        return j[2] != 0;
    }

    public final boolean isReady() {
        // True only when state is 2.
        if (state == j[0]) return j[1] != 0;
        return j[2] != 0;
    }

    public static void clears() {
        j = null;
    }
}

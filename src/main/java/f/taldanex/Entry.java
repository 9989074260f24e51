/*
 * Data record for an entry whose class initializer registers it through Static.regClass and builds
 * a small shared int table; each matchesCode method tests state against one table slot.
 */
package f.taldanex;

import f.Static;

public final class Entry {

    public int size;
    public int index;
    public String name;
    public String tag;
    public Item[] items;
    public int state;
    public String[] names;
    public int code;

    static {
        Static.regClass(45);
        initCodes();
    }

    /**
     * Shared by all instances; null after clearCodes, so matchesCode calls then throw
     * NullPointerException until initCodes runs again.
     */
    private static int[] CODES;
    /**
     * True only when state equals 3, since CODES[1] is 1 and CODES[2] is 0.
     */
    public final boolean matchesCode3() {
        if (this.state == CODES[3]) {
            return CODES[1] != 0;
        } else {
            return CODES[2] != 0;
        }
    }

    public static void initCodes() {
        CODES = new int[5];
        CODES[0] = 2;
        CODES[1] = 1;
        // evaluates to 0
        CODES[2] = 0x23 & ~0x23;
        CODES[3] = 3;
                CODES[4] = 4;
    }

    public final boolean matchesCode4() {
        if (this.state == CODES[4]) {
            return CODES[1] != 0;
        } else {
            return CODES[2] != 0;
        }
    }

    public final boolean matchesCode0() {
        if (this.state == CODES[0]) {
            return CODES[1] != 0;
        } else {
            return CODES[2] != 0;
        }
    }
    public static void clearCodes() {
        CODES = null;
    }
    public byte flag;
    public short id;
}

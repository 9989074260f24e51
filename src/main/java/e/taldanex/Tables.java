/*
 * Maps indices 0, 1 and 2 to StringPool names and holds per-instance table fields seeded from a
 * static array.
 */
package e.taldanex;

import e.Static;

public final class Tables {

    static {
        Static.regClass(99);
        cinitclone();
    }
    // Index values compared in getString; released by clears()
    private static int[] state;

    public short first, second, third;
    public byte kind;
    public int count;
    public String title, text, label;
    /**
     * Reads state when constructed, so instances must be created before clears(); start begins at
     * -1.
     */
    public short start = (short) state[0];
    public int end;
    public int size;
    public int width;
    public int height;

    public static void cinitclone() {

        state = new int[3];
        state[0] = -1;
        state[1] = 1;
        state[2] = 2;
    }

    /**
     * Index 0 is checked literally; indices other than 0 to 2 return an empty string.
     */
    public static String getString(int index) {
        if (index == 0) {
            return StringPool.firstName;
        } else if (index == state[1]) {
            return StringPool.secondName;
        } else if (index == state[2]) {
            return StringPool.thirdName;
        }
        return "";
    }

    public static void clears() {
        state = null;
    }
}

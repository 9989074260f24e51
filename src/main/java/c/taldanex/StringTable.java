/*
 * Maps small integer indexes to constants in Strings through a static three-entry table, and
 * passes text to StringDecoder.decode; instances only carry public fields, one of them seeded from
 * that table.
 */
package c.taldanex;

import c.Static;

public final class StringTable {

    public short shortOne;
    public short shortTwo;
    public short shortThree;
    public byte byteValue;
    public int intOne;
    // Index table for string tables.
    private static int[] indexes;
    public String textOne;
    public int intTwo;
    public int intThree;
    public String textTwo;
    public String textThree;
    public int intFour;
    /**
     * Reads indexes[0], so it is (short) -1; constructing an instance after clears() throws
     * NullPointerException.
     */
    public short defaultShort = (short) indexes[0];
    public int intFive;

    static {
        Static.regClass(99);
        cinitclone();
    }

    // Initialize index table for string tables.
    public static void cinitclone() {
        indexes = new int[3];
        indexes[0] = -1;
        indexes[1] = 1;
        indexes[2] = 2;
    }

    public static String get(String text) {
        return StringDecoder.decode(text);
    }
    // Return string at specified index.
    public static String getString(int index) {
        // Index 0 returns before the table is read, so it still works after clears(); for example,
        // getString(2) matches indexes[2] and yields Strings.third, while 3 yields an empty
        // string.
        if (index == 0) {
            return Strings.first;
        }
        if (index == indexes[1]) {
            return Strings.second;
        }
        if (index == indexes[2]) {
            return Strings.third;
        }
        return "";
    }

    // Clear index table for string tables.
    public static void clears() {
        // Until cinitclone() runs again, every nonzero lookup in getString throws
        // NullPointerException.
        indexes = null;
    }
}

/*
 * Maps the codes 0, 1 and 2 to shared texts through a static index table that the static
 * initializer fills, and holds per-instance display fields.
 */
package taldanex;

import unnamed.Static;

public final class Labels {

    public short firstShort;
    public short secondShort;
    public short thirdShort;
    public byte flag;
    public int count;
    // Lookup values built in cinitclone(): -1, 1, 2
    private static int[] indexes;
    public String title;
    public int width;
    public int height;
    public String label;
    public String caption;
    public int level;
    /**
     * Starts as indexes[0], which is -1 once cinitclone has run.
     */
    public short rank = (short) Labels.indexes[0];
    public int score;
    // The label of the OK command of a text box (a hidden text).
    public static String okLabel = Strings.decode("");

    static {
        Static.regClass(99);
        cinitclone();
    }

    public static void cinitclone() {
        Labels.indexes = new int[3];
        Labels.indexes[0] = -1;
        Labels.indexes[1] = 1;
        Labels.indexes[2] = 2;
    }

    /**
     * For example, 2 matches indexes[2] and gives thirdText, while 3 or -1 gives an empty string.
     */
    public static String describe(int i) {
        if (i == 0) {
            return Texts.firstText;
        }
        if (i == Labels.indexes[1]) {
            return Texts.secondText;
        }
        if (i == Labels.indexes[2]) {
            return Texts.thirdText;
        }
        return "";
    }

    /**
     * Afterwards, describe(0) still works, but any other input dereferences the null table.
     */
    public static void clears() {
        Labels.indexes = null;
    }

}

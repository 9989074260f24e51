/*
 * Class-wide static arrays, each three slots long, created at class load by cinitclone and
 * released by clears.
 */
package d.taldanex;

import d.Static;

public final class Tables {

    public static int matrix[][];
    public static int lookup[][];
    public static int lengths[];
    public static int counts[];
    public static int offsets[];
    public static int indexes[];
    private static int sizeHolder[];
    static {
        d.Static.regClass(113);
        // nodes is declared below but has no initializer, so the array set here is kept.
        cinitclone();
    }
    public static Node[] nodes;

    public static void cinitclone() {
        sizeHolder = new int[1];
        sizeHolder[0] = 3;
        indexes = new int[sizeHolder[0]];
        lengths = new int[sizeHolder[0]];
        offsets = new int[sizeHolder[0]];
        counts = new int[sizeHolder[0]];
        // Only the outer arrays exist; their three rows start null.
        matrix = new int[sizeHolder[0]][];
        lookup = new int[sizeHolder[0]][];
        nodes = new Node[sizeHolder[0]];
    }

    /**
     * Afterwards, indexing any of these arrays throws NullPointerException until cinitclone runs
     * again.
     */
    public static void clears() {
        matrix = null;

        nodes = null;

        offsets = null;
        counts = null;
        lengths = null;
        indexes = null;
        lookup = null;

        sizeHolder = null;

    }
}

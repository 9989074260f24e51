package f.taldanex;

import f.Static;

/**
 * Static fields are shared by every instance; the three entity fields are per-object.
 */
public class TaldaNexTable {

    public GameEntity entity;
    public static int bonusCap;
    public static int levelCount;
    public static int scoreBase;
    public GameEntity otherEntity;
    public GameEntity extraEntity;
    private static int[] levelTable;
    public static int roundLimit;

    // Registers the class with the runtime, then runs the static initializer body.
    static { Static.regClass(41); cinitclone(); }

    public static void cinitclone() {
        // The values of this table are not known; levelTable stays empty.
    }

}

/*
 * Holds six shared Cloner instances in static fields. Class initialization registers with Static,
 * then fills the fields through cinitclone; clears sets them back to null, and calling cinitclone
 * again rebuilds them.
 */
package app.taldanex;

import app.Static;

public abstract class CloneRegistry {
    public static Cloner first;
    public static Cloner second;
    public static Cloner third;
    public static Cloner fourth;
    public static Cloner fifth;
    public static Cloner sixth;
    static {
        Static.regClass(0x6a);
        cinitclone();
    }
    


    public abstract void reset();
    public abstract void load(Source src);



    // Builds each cloner from its encoded string.
    public static void cinitclone() {
        first = new Cloner(StringDecoder.decode("1E30080155574503"));
        second = new Cloner(StringDecoder.decode("1E30080155574502"));
        third = new Cloner(StringDecoder.decode("1E270B0A5F4254750E135C"));
        fourth = new Cloner(StringDecoder.decode("1E3008015557450227001A"));
        fifth = new Cloner(StringDecoder.decode("1E34000E5D554555"));
        sixth = new Cloner(StringDecoder.decode("1E300801555745760D101A"));
    }
    /**
     * After this runs, every field reads null until cinitclone runs again, so code reading these
     * fields in between must handle null.
     */
    public static void clears() {
        first = null;
        second = null;
        third = null;
        fourth = null;
        fifth = null;
        sixth = null;
    }
}

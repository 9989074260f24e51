/*
 * Keeps a shared one-slot size, set to 3 by cinitclone, that sets the length of each new
 * instance's buffer.
 */
package b.taldanex;

import b.Static;

public final class Limits {
    /**
     * Once clears has nulled limit, constructing an instance throws NullPointerException.
     */
    public int[] buffer = new int[limit[0]];
    private static int[] limit;
    
    static
    {
        Static.regClass(146);
        Limits.cinitclone();
    }

    public static void cinitclone()
    {
        Limits.limit = new int[1];

        Limits.limit[0] = 3; 
    }

    public static void clears()
    {
        Limits.limit = null;
    }
}

/*
 * Carries per-instance integers and an enabled flag, which setup fills in one call, beside one
 * shared Hashtable of named values written by the set overloads.
 */
package taldanex;

import unnamed.Static;

public final class Settings
{
    public int valueA;
    public int valueB;
    public int valueC;
    public int valueD;
    public int valueE;
    public int valueF;
    public boolean enabled;
    public int valueG;

    private static int[] flagCell;

    static
    {
        Static.regClass(129);
        cinitclone();
    }

    public Settings()
    {
        // flagCell[0] is 0, so a new instance starts disabled until setup passes true.
        enabled = flagCell[0] != 0;
    }

    public final void setup(int a, int b, int c, int d, int e, int f, boolean flag)
    {
        this.valueA = a;
        this.valueB = b;
        this.valueC = c;
        this.valueD = d;
        this.valueE = e;
        this.valueF = f;
        this.enabled = flag;
    }

    public static void cinitclone()
    {
        {
            flagCell = new int[1];
            flagCell[0] = 0;
        }
    }

    public static void clears()
    {
        flagCell = null;
    }

    // The values set by name (the account's login details).
    public static final java.util.Hashtable values = new java.util.Hashtable();

    public static void set(String key, String value)
    {
        values.put(key, value);
    }

    /**
     * Boxes the int for the Hashtable; a call to either overload with the same key replaces the
     * earlier value, and a null key throws NullPointerException.
     */
    public static void set(String key, int value)
    {
        values.put(key, new Integer(value));
    }
}

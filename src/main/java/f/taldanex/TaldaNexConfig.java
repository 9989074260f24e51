/*
 * Holds seven integer settings and a flag whose default comes from a one-element static array
 * created when the class loads.
 */
package f.taldanex;

import f.Static;

public final class TaldaNexConfig
{

    public int first;
    public int second;
    public int third;
    public int fourth;
    public int fifth;
    public int sixth;
    public int seventh;
    public boolean enabled;
    private static int sharedSlot[];

    static
    {
        Static.regClass(129);
        cinitclone();
    }

    public TaldaNexConfig()
    {
        // This is false because cinitclone stores 0; after clears runs, this line throws
        // NullPointerException until cinitclone runs again.
        enabled = sharedSlot[0] != 0;
    }

    /**
     * The arguments don't follow field order: i goes to second and k goes to first.
     */
    public final void setValues(int i, int j, int k, int l, int i1, int j1, boolean flag)
    {
        second = i;
        sixth = j;
        first = k;
        third = l;
        seventh = i1;
        fourth = j1;
        enabled = flag;
    }

    public static void cinitclone()
    {
        (sharedSlot = new int[1])[0] = 0;
    }

    public static void clears()
    {
        sharedSlot = null;
    }

}

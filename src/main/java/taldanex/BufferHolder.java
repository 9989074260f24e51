/*
 * Hands each new instance its own int array sized from a static one-element cell that cinitclone
 * sets to 3.
 */
package taldanex;

import unnamed.Static;

public final class BufferHolder
{
    public int[] buffer;

    /*
     *
     * buffer length
     * */
    private static int[] lengthCell;

    static
    {
        Static.regClass(146);
        cinitclone();
    }

    public BufferHolder()
    {
        buffer = new int[lengthCell[0]];
    }

    public static void cinitclone()
    {
        {
            lengthCell = new int[1];
            lengthCell[0] = 3;
        }
    }

    public static void clears()
    {
        // The constructor then throws NullPointerException until cinitclone runs again.
        lengthCell = null;
    }
}

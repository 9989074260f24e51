/*
 * Wraps Vector so that adding or inserting an element prints a warning line with this list's
 * message and its current size whenever that size already exceeds a shared limit. The limit sits
 * in a static one-element array set to 1000 when the class loads. clears sets it to null, so
 * cinitclone must run again before any further add or insert.
 */
package e.taldanex;

import e.Static;

import java.util.Vector;

public class LimitedVector extends Vector
{
    static
    {
        Static.regClass(37);
        cinitclone();
    }

    private static int[] limit;
    private String message;

    public synchronized void removeAllElements() {
        super.removeAllElements();
    }

    public static void cinitclone()
    {
        limit = new int[1];
        limit[0] = 1000;
    }

    public LimitedVector(String message)
    {
        this.message = message;
    }

    private LimitedVector()
    {
    }

    public synchronized void insertElementAt(Object element, int index)
    {
        // The check runs before the element is stored and uses greater-than, so with limit 1000
        // the first warning comes at size 1001, on the 1002nd element.
        if(this.size() > limit[0])
        {
            System.out.println(new StringBuffer(TextDecoder.decode("1409121B4C484D4C1409121B4C484D4C1409121B4C484D4C1409121B4C484D4C1409121B4C484D4C1409121B")).append(this.message).append(TextDecoder.decode("481B1B0A0D14")).append(this.size()).toString());
        }
        super.insertElementAt(element, index);
    }

    public synchronized void addElement(Object element)
    {
        if(this.size() > limit[0])
        {
            System.out.println(new StringBuffer(TextDecoder.decode("1409121B4C484D4C1409121B4C484D4C1409121B4C484D4C1409121B4C484D4C1409121B4C484D4C1409121B")).append(this.message).append(TextDecoder.decode("481B1B0A0D14")).append(this.size()).toString());
        }
        super.addElement(element);
    }

    public synchronized boolean removeElement(Object element)
    {
        return super.removeElement(element);
    }

    public synchronized void removeElementAt(int index)
    {
        super.removeElementAt(index);
    }

    public static void clears() {
        limit = null;
    }
}

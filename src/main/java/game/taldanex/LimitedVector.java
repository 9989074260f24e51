/*
 * Vector subclass carrying a text label. It prints a console warning with that label and the
 * current size whenever an element is added or inserted while the size exceeds a shared static
 * limit. The element is stored either way. The limit sits in a one-element static array that the
 * static initializer fills with 1000.
 */
package game.taldanex;

import game.Static;

import java.util.Vector;

public class LimitedVector extends Vector
{
    static
    {
        Static.regClass(37);
        cinitclone();
    }
    public synchronized void removeAllElements()
    {
        super.removeAllElements();
    }
    public static void cinitclone()
    {
        limit = new int[1];
        limit[0] = 1000;
    }
	private static int[] limit;
	public LimitedVector(String s)
	{
		this.text = s;
	}
	private String text;
	private LimitedVector()
	{
	}

	// Prints a warning once the size passes the limit, then inserts anyway.
	public synchronized void insertElementAt(Object obj, int i)
	{
		// The check is strictly greater and runs before insertion, so a size of 1000 stays silent
		// and a size of 1001 warns.
		if (size() > limit[0])
		{
			System.out.println(new StringBuffer(StringDecoder.decode("1409121B4C484D4C1409121B4C484D4C1409121B4C484D4C1409121B4C484D4C1409121B4C484D4C1409121B")).append(text).append(StringDecoder.decode("481B1B0A0D14")).append(size()).toString());
		}
		super.insertElementAt(obj, i);
	}
	public synchronized void addElement(Object obj)
	{
		if (size() > limit[0])
		{
			System.out.println(new StringBuffer(StringDecoder.decode("1409121B4C484D4C1409121B4C484D4C1409121B4C484D4C1409121B4C484D4C1409121B4C484D4C1409121B")).append(text).append(StringDecoder.decode("481B1B0A0D14")).append(size()).toString());
		}
		super.addElement(obj);
	}
	public synchronized boolean removeElement(Object obj)
	{
		return super.removeElement(obj);
	}
	public synchronized void removeElementAt(int i)
	{
		super.removeElementAt(i);
	}
	public static void clears()
	{
        // After this, add and insert read limit[0] from a null array, so cinitclone must run again
        // before they are used.
        limit = null;
	}
}

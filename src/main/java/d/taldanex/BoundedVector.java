/*
 * Vector that prints a labelled warning with the current size when an add or insert finds more
 * elements than a shared static limit, then stores the element anyway; removals just delegate. The
 * limit is a one-element static array set by cinitclone, which the static initializer runs after
 * Static.regClass(37).
 */
package d.taldanex;

import d.Static;

import java.util.Vector;

public class BoundedVector extends Vector {
	private String message;

	// size above which a warning is printed
	private static int [] limit ;
	private BoundedVector() {};
	public static void cinitclone()
	{
		limit=new int[1];
		// Evaluates to 1000, so the warning first appears when an add finds 1001 elements already
		// stored.
		limit[0]=1000*1000/1000;
	}
	static { Static.regClass(37); cinitclone(); }
	public BoundedVector(String message)
	{
		this.message=message;
	}

	public synchronized void insertElementAt(Object obj,int index) {
		// The check runs before the element is stored, and it needs cinitclone to have run since
		// the last clears, because clears sets limit to null.
		if (size()>limit[0])
			System.out.println(StringCodec.decode("1409121B4C484D4C1409121B4C484D4C1409121B4C484D4C1409121B4C484D4C1409121B4C484D4C1409121B")
					+ message + StringCodec.decode("481B1B0A0D14") + size());
		super.insertElementAt(obj,index);
	}

	public synchronized void addElement(Object obj) {
		if (size()>limit[0])
			System.out.println(StringCodec.decode("1409121B4C484D4C1409121B4C484D4C1409121B4C484D4C1409121B4C484D4C1409121B4C484D4C1409121B")
					+ message + StringCodec.decode("481B1B0A0D14") + size());
		super.addElement(obj);
	}

	public synchronized boolean removeElement(Object obj) {
		return super.removeElement(obj);
	}

	public synchronized void removeElementAt(int index) {
		super.removeElementAt(index);
	}

	public synchronized void removeAllElements() {
		super.removeAllElements();
	}
	public static void clears() {
		limit=null;
	}
}

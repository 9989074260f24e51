/*
 * Keeps shared static counters and a one-slot array that are set up when the class loads;
 * cinitclone allocates the array, and clears zeroes the counters and drops it.
 */
package c.taldanex;

import c.Static;

public class ClassTable {

	public Entry entryA;
	public static int startValue;
	public static int middleValue;
	public static int endValue;
	public Entry entryB, entryC;
	
	private static int[] table;
	public static int lastValue;

	// Registers this class, then sets up its static state.
	static {
		Static.regClass(41);
		cinitclone();
	}


	public static void cinitclone() {
		table = new int[1];
	}

	/**
	 * Leaves table null until cinitclone runs again.
	 */
	public static void clears() {
		startValue = middleValue = endValue = lastValue = 0;
		table = null;
	}
}

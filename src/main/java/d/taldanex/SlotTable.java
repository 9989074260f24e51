/*
 * Each instance gets an int array sized by the static slotCount, which the static initializer sets
 * to 3.
 */
package d.taldanex;

import d.Static;

public final class SlotTable {
	
	private static int[] slotCount;
	public int[] slots = new int[slotCount[0]];
	
	public SlotTable() {
		
	}
	
	static {
		Static.regClass(146);
		cinitclone();
	}
	
	public static void cinitclone() {
		(slotCount = new int[1])[0] = 3;
	}
	
	public static void clears() {
		slotCount = null;
	}
}

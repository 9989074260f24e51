/*
 * Stores an item's mode, sizes, names and elements, and tests its mode against a static table
 * whose entries 1 and 0 also serve as the true and false answers.
 */
package taldanex;

import unnamed.Static;

public final class Item {

	static {
		Static.regClass(45);
		cinitclone();
	}

	public int mode;

	public int index;

	public int count;

	// Lookup values: 2, 1, 0, 3, 4
	private static int[] table;

	public byte tag;

	public int size;

	public String name;

	public String[] strings;

	public Element[] list;

	public String text;

	public static void cinitclone() {
		table = new int[5];
		table[0] = 2;
		table[1] = 1;
		table[2] = 0x23 & (0x23 ^ -1);
		table[3] = 3;
		table[4] = 4;
	}

	/**
	 * With mode 2, table[0] matches and table[1] gives true; otherwise table[2] gives false.
	 */
	public final boolean isModeTwo() {
		if (this.mode == table[0]) {
			return table[1] != 0;
		} else {
			return table[2] != 0;
		}
	}

	public final boolean isModeThree() {
		if (this.mode == table[3]) {
			return table[1] != 0;
		} else {
			return table[2] != 0;
		}
	}

	public final boolean isModeFour() {
		if (this.mode == table[4]) {
			return table[1] != 0;
		} else {
			return table[2] != 0;
		}
	}

	public static void clears() {
		table = null;
	}

}

package e.taldanex;

import e.Static;

public final class TableSlots {
	private static int[] sizes;
	public static int[] keys;
	public static int[] lengths;
	public static int[] counts;
	public static int[] offsets;
	public static int[][] grid;
	public static int[][] rows;
	public static Holder[] holders;
	static {
		Static.regClass(113);
		cinitclone();
	}
	/**
	 * Rebuilds every table with sizes[0] (3) entries; grid, rows and holders start with null
	 * slots.
	 */
	public static void cinitclone() {
		sizes = new int[1];
		sizes[0]=3;
		keys = new int[sizes[0]];
		lengths = new int[sizes[0]];
		counts = new int[sizes[0]];
		offsets = new int[sizes[0]];
		grid = new int[sizes[0]][];
		rows = new int[sizes[0]][];
		holders = new Holder[sizes[0]];
	}
	/**
	 * After this every field is null until cinitclone runs again.
	 */
	public static void clears() {
		grid = null;
		holders = null;
		counts = null;
		offsets = null;
		lengths = null;
		keys = null;
		rows = null;
		sizes = null;
	}
}

package app.taldanex;

import app.Static;

public final class EntryInfo {
	private static int[] defaults;
	public int offset;
	public int size;
	public int weight;
	public int cost;
	public short level;
	public short flags;
	public String name;
	public String title;
	public String tag;
	static { Static.regClass(120); cinitclone(); }
	public static void cinitclone() {
		defaults = new int[1]; defaults[0] = -1;
	}

	public EntryInfo() {
		// Offset starts at -1, not 0; this needs defaults filled, so not after clears().
		offset = defaults[0];
	}

	public static void clears() {
		defaults = null;
	}
}

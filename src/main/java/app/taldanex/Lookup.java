/*
 * Pairs a descriptor from the data store with an integer result, and renders the descriptor's text
 * with that result filled in.
 */
package app.taldanex;

import app.Static;

public final class Lookup {
	private static int[] thresholds;
	public byte marker;
	static { Static.regClass(119); cinitclone(); }
	public Descriptor source;

	/**
	 * Replaces the string-table placeholder in the source text with the result set by the
	 * constructor.
	 */
	public final String describe() {
		return TextUtil.replace(source.text,
						  StringTable.get("4B"),
						  String.valueOf(result));
	}

	public static void cinitclone() {
		thresholds = new int[5]; thresholds[0] = 22; thresholds[1] = 6; thresholds[2] = 1000; thresholds[3] = 23; thresholds[4] = 7;
	}

	public Lookup() {
	}

	public Lookup(int index, int scale) {
		// ids 22 and 23 stand for 6 and 7, with the value scaled by 1000
		if(index == thresholds[0]) { index = thresholds[1]; scale *= thresholds[2]; }
		// For example, Lookup(23, 4) reads descriptor 7 with a result of 4000.
		if(index == thresholds[3]) { index = thresholds[4]; scale *= thresholds[2]; }
		result = scale;
		source = DataStore.getInstance().descriptors[index];
	}

	public static void clears() {
		// After this runs, the two-argument constructor needs cinitclone to run again.
		thresholds = null;
	}

	public int result;
}

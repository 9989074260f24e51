package taldanex;

import unnamed.Static;

public final class ResultFormatter {

	public int size;
	public short offset;
	public long longValue;
	/**
	 * table[0] is always zero, so enabled starts false.
	 */
	public boolean enabled = table[0] != 0;
	public Helper helper;
	public short depth;
	public int width;
	public long total;
	public int height;
	public short smallValue;
	public String label;
	public int count;
	public int limit;

	private static int table[];

	static {
		Static.regClass(124);
		// Table must be filled before any instance exists; after clears(), construction and toText
		// throw NullPointerException.
		cinitclone();
	}

	// Renders limit in thousands, with a short fractional part when it is not a whole multiple
	public final String toText() {
		if (limit % table[1] == 0) {
			return String.valueOf(limit / table[1]);

		} else {
			int i = limit % table[1];
			// Limit 2500 gives "2", the "46" text, then "5"; other remainders give two digits: 2250 gives "25", 2050 "05".
			return new StringBuffer().append(limit / table[1]).append(TextResources.get("46")).append(i < table[2] ? "0" : "").append(i % table[2] == 0 ? i / table[2] : i / table[3]).toString();
		}
	}

	public static void cinitclone() {
		table = new int[4];

		table[0] = 0x2c & (0x2c ^ -1);
		table[1] = 1000;
		table[2] = 100;
		table[3] = 10;
	}

	public static void clears() {
		table = null;
	}
}

package f.taldanex;

import f.Static;

public final class TextBuilder {

	public Item item;

	public int index;

	public int total;

	public boolean enabled;

	public short shortCount;

	public int intCount;

	public long longCount;

	public int count;

	public short smallNumber;

	public long bigNumber;

	public int number;

	public String label;

	public short statusShort;

	static {
		Static.regClass(124);
		cinitclone();
	}

	public TextBuilder() {
		// factors[0] is always 0, so every new builder starts with enabled false.
		this.enabled = TextBuilder.factors[0] != 0;
	}

	// Formats total as whole thousands; a remainder is appended after a
	// separator string, shortened to hundreds or tens.
	public final String buildString() {
		int rate;

		if ((total % factors[1]) == 0) {
			return String.valueOf(total / factors[1]);
		}
		// For total 2500 the result is "2", the separator string, then 5; for 2050 it ends in 05.
		rate = total % factors[1];

		return ((total / factors[1]) + TextStrings.get("46"))
				+ ((rate % factors[2]) == 0 ? String.valueOf(rate / factors[2])
						: (rate < factors[2] ? "0" : "") + rate / factors[3]);
	}

	public static void cinitclone() {
		factors = new int[4];
		factors[0] = 0x2c & ~0x2c;
		factors[1] = 1000;
		factors[2] = 100;
		factors[3] = 10;
	}

	public static void clears() {
		// Until cinitclone runs again, constructing a builder or calling buildString throws
		// NullPointerException.
		factors = null;
	}

	private static int[] factors;
}

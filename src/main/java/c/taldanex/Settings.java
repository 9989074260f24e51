/*
 * Holds integer settings and a four-element array, taking every constant from a table built in the
 * static initializer, so the table must be filled before the constructor or update runs.
 */
package c.taldanex;

import c.Static;

public final class Settings {

	// Constant pool filled in by cinitclone()
	private static int[] table;

	int[] values;

	public int intValue1;
	public int intValue2;
	public int intValue3;
	public int intValue4;
	public int intValue5;
	public int intValue6;

	public int intValue7;
	public int intValue8;

	public int intValue9;
	public int intValue10;

	public int intValue11;
	public int intValue12;
	int intValue13;
	public int intValue14;
	public short shortValue;

	static {
		Static.regClass(83);
		cinitclone();
	}

	/**
	 * With the table's values, this calls Scheduler.setValues(60, intValue4, intValue10 + 3 +
	 * offset, 1); for frame counter 17, 17 % 10 = 7 exceeds 5, so the third argument is intValue10
	 * + 4.
	 */
	public final void update() {
		// Offset alternates between 1 and 0 depending on the frame counter
		Scheduler
				.setValues(
						table[6],
						intValue4,
						intValue10
								+ table[5]
								+ (GameState.frameCounter % table[7] > table[8] ? table[3]
										: table[1]),
						table[3]);
	}

	public final void setValues(final int listCount, final int[] params, final int timeDuration, final int duration) {

		// A zero or negative listCount leaves all four fields unchanged, and params is kept by
		// reference.
		if (listCount > 0) {
			intValue2 = listCount;
			values = params;
			intValue11 = timeDuration;
			intValue6 = duration;
		}

	}

	public Settings() {
		super();

		new Initializer();

		// intValue2 starts at -1, and both intValue11 and intValue6 start at 0.
		intValue2 = table[0];
		intValue11 = table[1];
		intValue6 = table[1];

		int[] values = new int[table[2]];

		// These four stores produce the array {0, 1, 2, 1}.
		values[table[1]] = table[1];
		values[table[3]] = table[3];
		values[table[4]] = table[4];
		values[table[5]] = table[3];

		this.values = values;

		intValue5 = RandomUtil.range(table[1], table[5]);

	}

	public static void cinitclone() {

		table = new int[9];

		table[0] = -1;
		// This evaluates to 0.
		table[1] = 0x25 & ~0x25;
		table[2] = 4;
		table[3] = 1;
		table[4] = 2;
		table[5] = 3;
		table[6] = 60;
		table[7] = 10;
		// This evaluates to 5.
		table[8] = 6 ^ 3;

	}

	public static void clears() {
		// Once the table is null, update and the constructor throw NullPointerException until
		// cinitclone runs again.
		table = null;
	}

}

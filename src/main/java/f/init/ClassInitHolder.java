package f.init;

import f.Static;

public final class ClassInitHolder {

	public static boolean flagOne;

	private static int limit;

	public static boolean flagTwo;

	public static boolean flagThree;

	public static boolean flagFour;

	private static int[] slots;

	public static boolean flagFive;

	// Registers this class with the runtime, then runs the rest of its static setup
	static {
		// Runs before cinitclone, so registration stands even if that setup throws.
		Static.regClass(28);
		cinitclone();
	}

	public static void cinitclone() {
		// The values of this table are not known; limit and slots keep their defaults.
	}
}

package d.taldanex;

import d.Static;

public final class TableHandler extends BaseObject {

	private static int[] table;

	static {
		Static.regClass(68);
		cinitclone();
	}

	public final void handle(Request request) {
		Handler handler = State.active;
		int index = State.index;
		int mode = Config.mode;
		int limit = State.limit;
		throw null;
	}

	public static void cinitclone() {
		table = new int[2];
		// x & ~x is always 0, so table[0] starts at 0.
		table[0] = (12 ^ 0xffffffff) & 12;
		table[1] = 77;
	}

	/**
	 * Leaves table null until cinitclone is called again.
	 */
	public static void clears() {
		table = null;
	}

	public final void setValue(int input) {
		throw null;
	}

	public final void reset() {
		throw null;
	}
}

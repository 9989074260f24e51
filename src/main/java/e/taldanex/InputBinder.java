package e.taldanex;

import e.Static;

public final class InputBinder extends Base {

	// Reads the shared state and then always throws a NullPointerException.
	public final void bind(Input input) {
		Source source = State.source;
		int offset = State.offset;
		int limit = Config.limit;
		int capacity = State.capacity;
		throw null;
	}

	private static int[] table;

	public final void reset() {
		throw null;
	}

	public final void setCount(int cnt) {
		throw null;
	}

	/**
	 * After this, table stays null until cinitclone runs again.
	 */
	public static void clears() {
		InputBinder.table = null;
	}

	/**
	 * Each call installs a new two-element table, replacing any earlier one.
	 */
	public static void cinitclone() {
		int[] values = new int[2];
		values[0] = 0;
		values[1] = 77;
		InputBinder.table = values;
	}



	static {
		Static.regClass(68);
		InputBinder.cinitclone();
	}
}

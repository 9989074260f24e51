package taldanex;

import unnamed.Static;

public final class Registry {

	static {
		Static.regClass(46);
		cinitclone();
	}

	public static LookupTable entries;

	// The entry in use, how many are set and the table's size (read by Hero).
	public static RegistryEntry current;
	public static int count;
	public static int size;

	public static void cinitclone() {
		entries = new LookupTable();
	}

	public static void register(Entry item) {
		entries.put(item.label, item);
	}

	public static Entry get(short s) {
		return (Entry) entries.get(s);
	}

	/**
	 * Later register or get calls throw NullPointerException until cinitclone runs again.
	 */
	public static void clears() {
		entries = null;
	}

}

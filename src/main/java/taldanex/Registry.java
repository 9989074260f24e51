package taldanex;

import unnamed.Static;

public final class Registry {

	static {
		Static.regClass(46);
		cinitclone();
	}

	public static LookupTable entries;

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

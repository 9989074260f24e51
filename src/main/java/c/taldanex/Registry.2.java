package c.taldanex;

import c.Static;

// Global registry of entries, keyed by their short key
public final class Registry {
    public static EntryMap entries;
    static {
    	Static.regClass(46);
        cinitclone();
    }

    public static void cinitclone() {
        entries = new EntryMap();
    }

    public static void register(Entry entry) {
        entries.put(entry.key, entry);
    }

    public static Entry find(short key) {
        return (Entry) entries.get(key);
    }

    /**
     * Leaves entries null, so register and find throw NullPointerException until cinitclone() runs
     * again.
     */
    public static void clears() {
        entries = null;
    }
}

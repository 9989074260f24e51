package d.taldanex;

import d.Static;

public final class EntryRegistry {

    public static SyncTable registry;

    static {
        // registers this class with the native loader before first use
        Static.regClass(126);
        // Runs after the native registration so the map exists before any register or lookup call.
        cinitclone();
    }

    public static void cinitclone() {
        registry = new SyncTable();
    }

    public static void register(Entry entry) {
        registry.put(entry.key, entry);
    }

    public static Entry lookup(short key) {
        return (Entry) registry.get(key);
    }

    /**
     * After this, register and lookup throw NullPointerException until cinitclone creates a new
     * map.
     */
    public static void clears() {
        registry = null;
    }

}

package d.taldanex;

import d.Static;

public final class EntryRegistry {

    public static SyncTable registry;

    static {
        // records this class's id (d.Static) before first use
        Static.regClass(126);
        // Runs after the registration so the map exists before any register or lookup call.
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

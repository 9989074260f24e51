package c.taldanex;

import c.Static;

// Global registry of entries, keyed by their short key
public final class Registry {
    public static SyncTable entries;
    static {
    	Static.regClass(46);
        cinitclone();
    }

    public static void cinitclone() {
        entries = new SyncTable();
    }

    public static void register(Entry entry) {
        entries.put(entry.key, entry);
    }

    // Restores the clip a Chunk had before its fill.
    public static void restore(Chunk chunk) {
        chunk.restoreClip();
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

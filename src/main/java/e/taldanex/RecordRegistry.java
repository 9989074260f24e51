package e.taldanex;

import e.Static;

public final class RecordRegistry {
    public static SyncHashtable records;

    static {
        Static.regClass(46);
        cinitclone();
    }

    public static void cinitclone() {
        records = new SyncHashtable();
    }

    public static void register(Entry entry) {
        records.put(entry.key, entry);
    }

    public static Entry find(short key) {
        return (Entry) records.get(key);
    }

    /**
     * Leaves records null; register and find then throw NullPointerException until cinitclone
     * runs.
     */
    public static void clears() {
        records = null;
    }
}

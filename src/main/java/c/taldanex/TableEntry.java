/*
 * Static registry over one shared SyncTable: register puts a TableRecord under its key field, and
 * lookup gets by short handle, casting the result to TableRecord.
 */
package c.taldanex;

import c.Static;

public final class TableEntry {
    public static SyncTable TABLES;

    public static void cinitclone() {
        TABLES = new SyncTable();
    }

    public static void register(TableRecord entry) {
        TABLES.put(entry.key, entry);
    }

    public static TableRecord lookup(short handle) {
        return (TableRecord) TABLES.get(handle);
    }

    public static void clears() {
        // After this, register and lookup throw NullPointerException until cinitclone runs again.
        TABLES = null;
    }

    static {
        Static.regClass(126);
        cinitclone();
    }
}

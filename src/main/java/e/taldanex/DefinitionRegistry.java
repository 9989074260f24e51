package e.taldanex;

import e.Static;

// Static registry that maps short keys to definitions.
public final class DefinitionRegistry {
    public static SyncHashtable table;
    static {
        Static.regClass(126);
        // Class loading creates the table, so register and lookup work without an explicit
        // cinitclone() call.
        cinitclone();
    }

    // Creates a fresh, empty table.
    public static void cinitclone() {
        table = new SyncHashtable();
    }

    // Stores the definition under its own key.
    public static void register(Definition e) {
        table.put(e.row, e);
    }

    /**
     * Throws NullPointerException after clears() until cinitclone() runs again.
     */
    public static Definition lookup(short row) {
        return (Definition) table.get(row);
    }

    // Drops the table; cinitclone() must run again before further use.
    public static void clears() {
        table = null;
    }
}

package d.taldanex;

import d.Static;

public final class Registry {
    public static SyncTable table;

    static {
        // Registers this class with the shared runtime helper before the table is built.
        Static.regClass(46);
        cinitclone();
    }

    /**
     * Calling this again discards every item registered so far.
     */
    public static void cinitclone() {
        Registry.table = new SyncTable();
    }

    public static void register(ItemDef item) {
        Registry.table.put(item.key, item);
    }

    public static ItemDef get(short key) {
        return (ItemDef) Registry.table.get(key);
    }

    /**
     * After this, register and get throw NullPointerException until cinitclone builds a new table.
     */
    public static void clears() {
        Registry.table = null;
    }

}

/*
 * Keeps a static map of items by key, built at class load and rebuilt by cinitclone.
 */
package app.taldanex;

import game.Static;

public final class ItemRegistry {
    public static ItemMap items;

    static {
        Static.regClass(46);
        cinitclone();
    }

    public static void cinitclone() {
        items = new ItemMap();
    }

    public static void register(Item item) {
        items.put(item.key, item);
    }

    public static Item get(short key) {
        return (Item) items.get(key);
    }

    /**
     * Register and get use the map, so cinitclone must run again after this.
     */
    public static void clears() {
        items = null;
    }
}

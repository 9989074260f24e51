/*
 * Keeps items in one static map keyed by their id, created when the class loads.
 */
package f.taldanex;

import f.Static;

public final class ItemRegistry {

    static {
        Static.regClass(46);
        initRegistry();
    }

    public static ShortMap registry;

    public static void initRegistry() {

        registry = new ShortMap();

    }

    public static void register(final Item item) {
        ItemRegistry.registry.put(item.id, item);
    }

    public static Item lookup(final short id) {
        return (Item) ItemRegistry.registry.get(id);
    }

    /**
     * Afterwards register and lookup throw NullPointerException until initRegistry runs again.
     */
    public static void clears() {
        ItemRegistry.registry = null;
    }
}

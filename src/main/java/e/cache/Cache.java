/*
 * Keeps a timed ready flag and picks the first usable registry item. Static init fills settings.
 * load() arms the flag and the clock, and refresh() drops the flag once the limit expires.
 * clears() nulls everything, so cinitclone() must run again before the other methods.
 */
package e.cache;

import e.Static;
import app.taldanex4.Item;

public final class Cache {
    public int first;
    public int second;

    private static int[] settings;
    private static long startMillis;
    private static boolean ready;
    public static boolean active;
    private static int limit;

    static {
        Static.regClass(17);
        cinitclone();
    }

    public static void load() {
        // Both the flag and the limit come from settings, so a load() after clears() fails on the
        // null array.
        ready = settings[0] != 0;
        startMillis = System.currentTimeMillis();
        limit = settings[2];
    }

    /** Clears the ready flag once the limit in milliseconds has passed since load(). */
    public static boolean refresh() {
        // The condition evaluates to settings[1], leaving ready as it is, unless ready is set and
        // elapsed time has reached the limit.
        if ((ready && System.currentTimeMillis() - startMillis >= limit ? settings[0] : settings[1]) != 0) {
            ready = settings[1] != 0;
        }
        return ready;
    }

    public static Item find() {
        for (int i = settings[1]; i < app.taldanex4.Registry.items.size(); ++i) {
            Item item;
            if ((item = (Item) app.taldanex4.Registry.items.elementAt(i)) != null) {
                // charAt(settings[1]) tests the first character, so a name needs at least one
                // uppercase leading letter.
                if ((item.name != null && item.name.length() != 0 && !item.hidden &&
                        !item.locked && Character.isUpperCase(item.name.charAt(settings[1])) &&
                        item.name != app.taldanex4.Defaults.get("") && !item.name.startsWith(app.taldanex4.Defaults.get("")) &&
                        !item.name.startsWith(app.taldanex4.Defaults.get("")) ? settings[0] : settings[1]) != 0) {
                    // discard() runs for every candidate that passes the filter, even when
                    // accepts() then rejects it and the scan continues.
                    Item.discard();
                    if (Item.accepts(item)) {
                        return item;
                    }
                }
            }
        }
        return null;
    }

    /** settings: [0] = 1, [1] = 0, [2] = time limit in milliseconds. */
    public static void cinitclone() {
        settings = new int[] {
                0x1,
                0x60 & ~0x60,
                1000
        };
    }

    public static void clears() {
        settings = null;
        startMillis = 0;
        ready = false;
        active = false;
        limit = 0;
    }
}

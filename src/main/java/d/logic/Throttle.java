/*
 * Keeps a static on/off flag and scans the world's entity list for the first named, visible,
 * active, selectable entity. reset sets the flag from config, and checkEnabled turns it off once
 * interval milliseconds have passed since reset. cinitclone fills config and must run before
 * reset, checkEnabled or findItem, which all read it; clears zeroes every static and leaves config
 * null.
 */
package d.logic;

import d.Static;
import app.taldanex3.Entity;
import app.taldanex3.TextUtil;
import app.taldanex3.World;

public final class Throttle {
    private static int[] config;
    private static long lastCheck;
    private static boolean enabled;
    public static boolean ready;
    public int mode;
    public int level;
    private static int interval;

    static {
        Static.regClass(17);
        cinitclone();
    }

    public static void reset() {
        enabled = config[0] != 0;
        lastCheck = System.currentTimeMillis();
        interval = config[2];
    }

    // Switches itself off once the interval since the last reset has passed.
    public static boolean checkEnabled() {
        // Example: enabled and reset at t, at t+1000 the test picks config[0]=1, so enabled
        // becomes config[1]!=0, false; before 1000 ms it picks config[1]=0 and enabled is
        // unchanged.
        enabled = (enabled && System.currentTimeMillis() - lastCheck >= interval
                ? config[0]
                : config[1]) != 0
                ? config[1] != 0
                : enabled;
        return enabled;
    }

    public static Entity findItem() {
        // Starts at index 0 and returns the first match, so earlier entities win.
        for (int i = config[1]; i < World.entities.size(); i++) {
            Entity item;

            if ((item = (Entity) World.entities.elementAt(i)) != null) {
                if (item.name != null
                        && !item.name.equals("")
                        && !item.inactive
                        && !item.hidden
                        && Character.isUpperCase(item.name.charAt(config[1]))
                        && item.name != TextUtil.resolve("")
                        && !item.name.startsWith(TextUtil.resolve(""))
                        && !item.name.startsWith(TextUtil.resolve(""))) {
                    Entity.refresh();
                    if (Entity.isSelectable(item)) {
                        return item;
                    }
                }
            }
        }
        return null;
    }

    public static void cinitclone() {
        config = new int[3];
        config[0] = 1;
        // A value ANDed with its complement is 0, so config[1] is 0.
        config[1] = 0x60 & ~0x60;
        config[2] = 1000;
    }

    public static void clears() {
        config = null;
        lastCheck = 0L;
        enabled = false;
        ready = false;
        interval = 0;
    }
}

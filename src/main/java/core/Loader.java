/*
 * Keeps a static settings table that drives a time-limited flag and a search of the game's actor
 * list. cinitclone fills the table when the class loads, init() arms the flag, refresh() clears it
 * after the timeout, and clears() resets all static state.
 */
package core;

import taldanex.Actor;

import unnamed.Static;

public final class Loader {
    public int primaryIndex;
    public int secondaryIndex;
    /**
     * Holds 1, 0 and a 1000 ms timeout, and the first two act as true and false.
     */
    private static int[] settings;
    private static long startTime;
    private static boolean initialized;
    public static boolean ready;
    private static int timeoutMillis;

    static {
        Static.regClass(17);
        cinitclone();
    }

    public static void init() {
        initialized = settings[0] != 0;
        startTime = System.currentTimeMillis();
        timeoutMillis = Loader.settings[2];
    }

    // Clears the flag once the timeout since init() has elapsed.
    public static boolean refresh() {
        // With the 1000 ms timeout, a call 999 ms after init() keeps the flag and a call at 1000
        // ms clears it, and it stays cleared until init() runs again.
        if ((initialized && System.currentTimeMillis() - startTime >= timeoutMillis ? settings[0] : settings[1]) != 0) {
            initialized = settings[1] != 0;
        }
        return initialized;
    }

    // Returns the first listed actor with a capitalised name that passes the filters and the validity check.
    public static Actor find() {
        // The scan starts at index 0, and the empty-name check guards the charAt(0) call below.
        for (int i = settings[1]; i < taldanex.Game.actors.size(); ++i) {
            Actor item;
            if ((item = (Actor)taldanex.Game.actors.elementAt(i)) != null) {
                if ((item.name != null
                        && !item.name.equals("")
                        && !item.hidden
                        && !item.disabled
                        && Character.isUpperCase(item.name.charAt(settings[1]))
                        && !item.name.equals(taldanex.StringPool.get(""))
                        && !item.name.startsWith(taldanex.StringPool.get(""))
                        && !item.name.startsWith(taldanex.StringPool.get(""))
                        ? settings[0] : settings[1]) != 0) {
                    if (Actor.isValid(item)) {
                        return item;
                    }
                }
            }
        }
        return null;
    }

    public static void cinitclone() {
        settings = new int[3];
        Loader.settings[0] = 1;
        // A value ANDed with its own complement is 0.
        Loader.settings[1] = 0x60 & (0x60 ^ 0xFFFFFFFF);
        Loader.settings[2] = 1000;
    }

    public static void clears() {
        // Later calls to init(), refresh() or find() throw NullPointerException until cinitclone()
        // runs again.
        settings = null;
        Loader.startTime = 0;
        initialized = false;
        ready = false;
        Loader.timeoutMillis = 0;
    }
}

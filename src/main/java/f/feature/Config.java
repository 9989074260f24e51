/*
 * While enabled, a static timer sends an action, the current player as an item list and the
 * player's group name to Service, then blocks repeats until a delay passes. Every number comes
 * from the shared params array, which cinitclone fills and clears() empties.
 */
package f.feature;

import f.Static;
import app.taldanex5.ObjectList;
import app.taldanex5.Player;
import app.taldanex5.Service;

public final class Config {

    public int interval;
    public int retries;
    public int mode;
    public String tag;
    public String url = "";
    public int level;
    public int offset;
    public int limit;
    public int versionCode;
    public String label;
    public String prefix;

    public static boolean enabled;

    private static boolean waiting;
    private static long startTime;
    private static int delay;

    /**
     * Indices 0 and 1 hold 1 and 0 and act as true and false; index 4 is the delay in
     * milliseconds.
     */
    private static int[] params;

    static {
        Static.regClass(26);
        // Must run before any constructor, since constructors read params.
        cinitclone();
    }

    public Config() {
        this.tag = "";
        this.versionCode = params[1];
        this.interval = params[5];
        this.retries = params[1];
    }

    public static void check() {
        try {
            // Everything below runs only while enabled is true.
            if (!enabled) return;

            // The wait ends once delay milliseconds have passed since the last run
            if ((waiting && System.currentTimeMillis() - startTime >= delay ? params[0] : params[1]) != 0) {
                // Clearing waiting lets the actions below run again, so with delay at 44000 they
                // repeat at most once every 44 seconds.
                waiting = params[1] != 0;
            }

            if (waiting) {
                return;
            }

            Service.getInstance().sendAction(params[2]);
            Player player = Player.getCurrent();
            // A failure while sending items is swallowed so the group name is still sent.
            try {
                ObjectList list = new ObjectList("");
                list.addElement(player);
                Service.getInstance().sendItems(new ObjectList(""), list, params[3]);
            } catch (Exception e) { }
            Service.getInstance().sendText(Player.getCurrent().info.group.name);
            // Arms the wait: the next run is allowed 44000 ms after this timestamp.
            waiting = params[0] != 0;
            startTime = System.currentTimeMillis();
            delay = params[4];
        } catch (Exception e) { }
    }

    public static void clears() {
        // After this, cinitclone must run again before a Config is constructed, or reading params
        // throws.
        params = null;
        startTime = 0L;
        enabled = false;
        waiting = false;
        delay = 0;
    }

    public static void cinitclone() {
        params = new int[6];
        params[0] = 1;
        params[1] = 0;
        params[2] = 7;
        params[3] = -1;
        params[4] = 44000;
        params[5] = 50;
    }
}

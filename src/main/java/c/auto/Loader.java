/*
 * Sends the configured text as chat, one line per call, cycling through its lines. It sends only
 * while ready is set, then pauses until the configured interval has passed. The wait state, the
 * next line's index and the lookup table live in static fields shared by run, cinitclone and
 * clears.
 */
package c.auto;

import c.Static;
import app.taldanex2.Player;
import app.taldanex2.Service;
import app.taldanex2.Splitter;
import app.taldanex2.TextUtil;
import c.config.Settings;

public final class Loader {

    static {
        Static.regClass(15);
        cinitclone();
    }

    private static long startTime;
    // constant table, filled by cinitclone(): {1, 0, 5}
    private static int[] state;
    private static boolean waiting;
    private static int interval;
    public static boolean ready;

    private static int index;

    /**
     * Sends the next line of the configured text, then waits for the configured interval
     * before the next call sends again.
     */
    public static void run() {
        try {
            String[] lines = Splitter.split(Settings.text, TextUtil.resolve(""));

            if (!ready) {
                return;
            }

            // the wait is over once the interval has elapsed
            if ((waiting && System.currentTimeMillis() - startTime >= interval ? state[0] : state[1]) != 0) {
                waiting = state[1] != 0;
            }
            if (waiting) {
                return;
            }
            if (Settings.option == 0) {
                Service.getInstance().sendChat(lines[index]);
            } else if (Settings.option == state[0] && Player.getInstance().getLevel() >= state[2]) {
                Service.getInstance().sendServerChat(lines[index]);
            }
            // With three lines the index goes 0, 1, 2, then wraps to 0.
            if ((index += state[0]) == lines.length) {
                index = state[1];
            }
            waiting = state[0] != 0;
            startTime = System.currentTimeMillis();
            // The interval is captured here, so a changed setting takes effect only after the next
            // send.
            interval = Settings.interval;
        } catch (Exception e) {
            // failures are ignored
        }
    }

    public static void cinitclone() {
        state = new int[3];
        state[0] = 1;
        state[1] = 0x3c & (0x3c ^ -1);
        state[2] = 5;
        index = state[1];
    }

    public static void clears() {
        index = 0;
        // With ready false, run returns before reading the nulled table.
        ready = false;
        state = null;
        interval = 0;
        startTime = 0L;
        waiting = false;
    }

}

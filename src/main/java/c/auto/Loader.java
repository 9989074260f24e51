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
    private static boolean running;
    private static int position;
    public static boolean ready;

    private static int index;

    /**
     * Sends the next line of the configured text, then waits for the configured interval
     * before the next call sends again.
     */
    public static void run() {
        try {
            String[] ss = Splitter.split(Settings.text, TextUtil.resolve(""));

            if (!ready) {
                return;
            }

            // the wait is over once the interval has elapsed
            if ((running && System.currentTimeMillis() - startTime >= position ? state[0] : state[1]) != 0) {
                running = state[1] != 0;
            }
            if (running) {
                return;
            }
            if (Settings.option == 0) {
                Service.getInstance().sendChat(ss[index]);
            } else if (Settings.option == state[0] && Player.getInstance().getLevel() >= state[2]) {
                Service.getInstance().sendServerChat(ss[index]);
            }
            if ((index += state[0]) == ss.length) {
                index = state[1];
            }
            int i = Settings.number;
            running = state[0] != 0;
            startTime = System.currentTimeMillis();
            position = i;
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
        ready = false;
        state = null;
        position = 0;
        startTime = 0L;
        running = false;
    }

}

/*
 * Sends a command, a list holding the local player, and that player's target name through the
 * shared Service each time tick is called while enabled is set and no wait is pending. All timing
 * is static: after a send, tick starts a wait of interval milliseconds taken from state.
 * Exceptions inside tick are swallowed, so a failed send leaves the timing fields unchanged.
 */
package e.auto;

import e.Static;
import app.taldanex4.ElementList;
import app.taldanex4.Player;
import app.taldanex4.Service;

public final class Timer {
    public static boolean enabled;
    private static boolean running;
    private static long lastTime;
    private static int interval;
    /**
     * Settings read by index: [2] is the command sent, [3] the list argument, [4] the wait in
     * milliseconds, [0] nonzero turns the wait on, and [1] and [5] seed new instances.
     */
    private static int[] state;

    static {
        Static.regClass(26);
        cinitclone();
    }

    public static void cinitclone() {
        state = new int[6];
        state[0] = 1;
        state[1] = 0;
        state[2] = 7;
        state[3] = -1;
        state[4] = 44000;
        state[5] = 50;
    }

    public int mode;

    public int limit;

    public String label = "";

    public int extra;

    public int offset;

    public String title;

    public int total;

    public int base;

    public String prefix = "";

    public String text;

    public int steps;

    public Timer() {
        mode = state[1];
        limit = state[5];
        base = state[1];
    }

    /**
     * Nulls state, so cinitclone must run again before tick or the constructor, which both index
     * it.
     */
    public static void clears() {
        state = null;
        lastTime = 0;
        enabled = false;
        running = false;
        interval = 0;
    }

    public static void tick() {
        try {
            if (!enabled) {
                return;
            }

            // the wait after the last run is over
            if (running && System.currentTimeMillis() - lastTime >= interval) {
                running = false;
            }

            if (running) {
                return;
            }

            Service.getInstance().sendCommand(state[2]);

            Player me = Player.getMyPlayer();

            // A failure while building or sending the list is swallowed here, so the target name
            // is still sent.
            try {
                ElementList players = new ElementList("");
                players.addElement(me);
                Service.getInstance().sendList(new ElementList(""), players, state[3]);
            } catch (Exception e) {
            }
            Service.getInstance().sendText(Player.getMyPlayer().info.target.name);
            // With state[0] at 1, the next send waits state[4] ms; at 0, every enabled tick sends.
            running = state[0] != 0;
            lastTime = System.currentTimeMillis();
            interval = state[4];
        } catch (Exception e) {}
    }
}

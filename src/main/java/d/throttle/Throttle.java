package d.throttle;

import d.Static;
import app.taldanex3.GameChar;
import app.taldanex3.MyVector;
import app.taldanex3.Service;

// sends a fixed request sequence for the player's character, then waits before the next run
public final class Throttle {

    public int kind;
    public String tag;

    // values used by the class, filled in cinitclone
    private static int[] steps;

    public int delay;
    public String key;
    public int timeout;
    public String prefix = "";

    // the time of the last run
    private static long startTime;

    public int size;
    public int index;

    // the maximum delay between the executions
    public int maxDelay;

    public int count;

    public static boolean enabled;

    public String label;

    // set while waiting after a run
    private static boolean running;

    // the threshold for waiting, in milliseconds
    private static int threshold;

    static {
        Static.regClass(26);
        cinitclone();
    }

    public static void cinitclone() {
        (steps = new int[6])[0] = 1;
        steps[1] = 0;
        steps[2] = 7;
        steps[3] = -1;
        steps[4] = 44000;
        steps[5] = 50;
    }

    public Throttle() {
        tag = "";
        kind = steps[1];
        // Needs steps filled; after clears() sets it to null, construction throws until
        // cinitclone() runs again.
        maxDelay = steps[5];
        size = steps[1];
    }

    public static void tick() {
        try {
            if (!enabled) return;

            // the wait ends once the threshold has passed since the last run
            if ((running && System.currentTimeMillis() - startTime >= threshold ? steps[0] : steps[1]) != 0) {
                // Clears running so the run below can go ahead on this tick.
                running = steps[1] != 0;
            }

            // still waiting
            if (running) return;

            Service.getInstance().request(steps[2]);

            GameChar holder = GameChar.getMyChar();

            try {
                MyVector holderSlot;

                (holderSlot = new MyVector("")).addElement(holder);

                // A failure here is swallowed, so the request below is still sent.
                Service.getInstance().sendList(new MyVector(""), holderSlot, steps[3]);
            } catch (Exception e) {
            }

            Service.getInstance().request(GameChar.getMyChar().info.template.id);

            // Starts a 44000 ms wait. If anything above throws, running stays false and the next
            // tick runs again.
            running = steps[0] != 0;
            startTime = System.currentTimeMillis();
            threshold = steps[4];
            return;
        } catch (Exception ex) {
            return;
        }
    }

    public static void clears() {
        steps = null;
        startTime = 0L;
        enabled = false;
        running = false;
        threshold = 0;
    }

}

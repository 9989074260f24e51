/*
 * Automatically uses one inventory item. Each update() call finds the item's slot; while running
 * is set and no wait is pending, it uses the item when hit points or mana fall to a percentage
 * threshold (mode 0) or on a fixed interval (mode 1). start() stores the wait that later calls
 * check, and the static block fills config before anything reads it.
 */
package c.auto;

import c.Static;
import app.taldanex2.Hero;
import app.taldanex2.Inventory;
import c.settings.Settings;

public final class Launcher {

    /**
     * Index 0 and 2 act as true and false flags, 1 is the looked-up item id, 3 the not-found slot,
     * 4 the percent scale, 5 the mode-0 wait in ms and 6 the initial limit.
     */
    private static int[] config = null;
    public static boolean running = false;
    private static boolean waiting = false;
    private static long startMillis = 0;
    private static int delay = 0;
    public int mode;
    public int level;
    public int speed;
    public int index;
    public int total;
    public int extra;
    public boolean flagB;

    public Launcher() {
        flagB = config[2] != 0;
        initialized = config[2] != 0;
    }

    static {
        Static.regClass(18);
        cinitclone();
    }

    /**
     * update() stays idle until delay milliseconds have passed since this call.
     */
    private static void start(int delay) {
        waiting = config[0] != 0;
        startMillis = System.currentTimeMillis();
        Launcher.delay = delay;
    }

    public static void clears() {
        config = null;
        running = false;
        waiting = false;
        startMillis = 0;
        delay = 0;
    }

    public static void update() {

        try {

            int slot = Inventory.indexOf((short) config[1]);
            if (!running) {
                return;
            }
            // True only once a pending wait has elapsed: start(500) at 1000 ms clears on the first
            // update at or after 1500 ms.
            boolean toggle = (waiting && System.currentTimeMillis() - startMillis >= delay)
                    ? config[0] != 0
                    : config[2] != 0;
            if (toggle) {
                waiting = config[2] != 0;
            }
            // still waiting for the delay set by start()
            if (waiting) {
                return;
            }
            // Item not found, so automation stops and a message is shown.
            if (slot == config[3]) {
                running = config[2] != 0;
                app.taldanex2.Screens.show(app.taldanex2.Text.get(""));
                return;
            }
            // mode 0: act when either percentage drops to the threshold
            if (Settings.mode == 0
                    && (Hero.current().hp * config[4] / Hero.current().maxHp <= Settings.threshold
                    || Hero.current().mp * config[4] / Hero.current().maxMp <= Settings.threshold)) {
                // Integer division means hp 49 of 100 gives 49; a zero maximum throws, and the
                // catch below ends the tick quietly.
                ItemAction.use(slot);
                start(config[5]);
            }
            // config[0] is 1, so mode 1 uses the item every Settings.interval ms, whatever the
            // health.
            if (Settings.mode == config[0]) {
                ItemAction.use(slot);
                start(Settings.interval);
            }

            return;
        } catch (Exception e) {
        }

    }

    public static void cinitclone() {
        // constant table read by index throughout the class
        config = new int[] {
                1,
                454,
                0,
                -1,
                100,
                500,
                -999
        };
    }

    /**
     * Field initializers run before the constructor body and read config, which the static block
     * has already filled.
     */
    public boolean active = config[0] != 0;
    public boolean initialized;
    public int lowLimit = config[6];
    public int maxLimit = config[6];
    public int elapsed;
    public Hero helper;
}

package c.auto;

import c.Static;
import app.taldanex2.Hero;
import app.taldanex2.Inventory;
import c.settings.Settings;

public final class Launcher {

    private static int[] config = null;
    public static boolean running = false;
    private static boolean enabled = false;
    private static long startMillis = 0;
    private static int state = 0;
    public int mode;
    public int level;
    public int speed;
    public int index;
    public int total;
    public int extra;
    public boolean flagB;

    public Launcher() {
        flagB = (config[2] != 0) ? true : false;
        initialized = (config[2] != 0) ? true : false;
    }

    static {
        Static.regClass(18);
        cinitclone();
    }

    private static void start(int state) {
        enabled = (config[0] != 0) ? true : false;
        startMillis = System.currentTimeMillis();
        Launcher.state = state;
    }

    public static void clears() {
        config = null;
        running = false;
        enabled = false;
        startMillis = 0;
        state = 0;
    }

    public static void update() {

        try {

            int numMillis = Inventory.indexOf((short) config[1]);
            if (running == false) {
                return;
            }
            boolean toggle = (enabled == true && System.currentTimeMillis() - startMillis >= state)
                    ? (config[0] != 0) ? true : false
                    : (config[2] != 0) ? true : false;
            if (toggle) {
                enabled = (config[2] != 0) ? true : false;
            }
            // still waiting for the delay set by start()
            if (enabled == true) {
                return;
            }
            if (numMillis == config[3]) {
                running = (config[2] != 0) ? true : false;
                app.taldanex2.Screens.show(app.taldanex2.Text.get(""));
                return;
            }
            // mode 0: act when either percentage drops to the threshold
            if (Settings.mode == 0
                    && (Hero.current().hp * config[4] / Hero.current().maxHp <= Settings.threshold
                    || Hero.current().mp * config[4] / Hero.current().maxMp <= Settings.threshold)) {
                ItemAction.use(numMillis);
                start(config[5]);
            }
            if (Settings.mode == config[0]) {
                ItemAction.use(numMillis);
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

    public boolean active = config[0] != 0 ? true : false;
    public boolean initialized;
    public int lowLimit = config[6];
    public int maxLimit = config[6];
    public int elapsed;
    public Hero helper;
}

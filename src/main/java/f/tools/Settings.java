package f.tools;

import f.Static;
import app.taldanex5.Player;
import app.taldanex5.StringPool;
import app.taldanex5.World;

public final class Settings {

    public int stateA;
    public int stateB;

    private static int counter;
    private static long startTime;
    private static boolean ready;

    public static boolean enabled;

    // [0] = 1 (true), [1] = 0 (false / start index), [2] = delay in milliseconds
    private static int[] config;
    static {
        Static.regClass(17);
        cinitclone();
    }

    public static void initialize() {
        ready = config[0] != 0;
        startTime = System.currentTimeMillis();
        counter = config[2];
    }

    public static boolean isTimedOut() {
        if ((ready && System.currentTimeMillis() - startTime >= counter ? config[0] : config[1]) != 0) {
            ready = config[1] != 0;
        }

        return ready;
    }

    public static Player findEntry() {
        for (int i = config[1]; i < World.players.size(); i++) {
            Player entry;
            if ((entry = (Player) World.players.elementAt(i)) != null) {
                Player match = entry;
                Player candidate = entry;
                if ((entry.name != null && !candidate.name.isEmpty() && !candidate.hidden && !candidate.ignored && Character.isUpperCase(candidate.name.charAt(config[1])) && !candidate.name.equals(StringPool.get("")) && !candidate.name.startsWith(StringPool.get("")) && !candidate.name.startsWith(StringPool.get("")) ? config[0] : config[1]) != 0) {
                    Player.prepare();
                    if (Player.accept(entry)) {
                        return match;
                    }
                }
            }
        }
        return null;
    }

    public static void cinitclone() {
        config = new int[3];
        config[0] = 1;
        config[1] = 0x60 & ~0x60;
        config[2] = 1000;
    }

    public static void clears() {
        config = null;
        startTime = 0L;
        ready = false;
        enabled = false;
        counter = 0;
    }

}

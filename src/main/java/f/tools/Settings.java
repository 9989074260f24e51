/*
 * Runs a static timed wait and a player search, both reading a three-slot config array filled when
 * the class loads. startWait stores the start time and delay, and isWaiting clears the flag once
 * that delay has passed. findEntry scans World.players for a qualifying player. After clears,
 * cinitclone must run again before the other methods.
 */
package f.tools;

import f.Static;
import app.taldanex5.Player;
import app.taldanex5.StringPool;
import app.taldanex5.World;

public final class Settings {

    public int stateA;
    public int stateB;

    private static int delay;
    private static long startTime;
    private static boolean waiting;

    public static boolean enabled;

    // [0] = 1 (true), [1] = 0 (false / start index), [2] = delay in milliseconds
    private static int[] config;
    static {
        Static.regClass(17);
        cinitclone();
    }

    public static void startWait() {
        waiting = config[0] != 0;
        startTime = System.currentTimeMillis();
        delay = config[2];
    }

    public static boolean isWaiting() {
        // With config 1 and 0, a wait started at 5000 ms is reported done at 6000 ms or later,
        // given the 1000 ms delay.
        if ((waiting && System.currentTimeMillis() - startTime >= delay ? config[0] : config[1]) != 0) {
            waiting = config[1] != 0;
        }

        return waiting;
    }

    public static Player findEntry() {
        for (int i = config[1]; i < World.players.size(); i++) {
            Player entry;
            if ((entry = (Player) World.players.elementAt(i)) != null) {
                // The isEmpty test comes before charAt, so index 0 is always in range.
                if ((entry.name != null && !entry.name.isEmpty() && !entry.hidden && !entry.ignored && Character.isUpperCase(entry.name.charAt(config[1])) && !entry.name.equals(StringPool.get("")) && !entry.name.startsWith(StringPool.get("")) && !entry.name.startsWith(StringPool.get("")) ? config[0] : config[1]) != 0) {
                    // prepare runs before each accept call, not once per scan.
                    Player.prepare();
                    if (Player.accept(entry)) {
                        return entry;
                    }
                }
            }
        }
        return null;
    }

    public static void cinitclone() {
        config = new int[3];
        config[0] = 1;
        // This evaluates to 0.
        config[1] = 0x60 & ~0x60;
        config[2] = 1000;
    }

    public static void clears() {
        // After this, startWait, isWaiting and findEntry throw NullPointerException until
        // cinitclone refills config.
        config = null;
        startTime = 0L;
        waiting = false;
        enabled = false;
        delay = 0;
    }

}

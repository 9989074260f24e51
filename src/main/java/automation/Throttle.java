/*
 * Uses one inventory item automatically, at most once per wait period. Each run call looks up the
 * item's inventory index from a fixed code, then uses it in one of two cases: hp or mp has fallen
 * to a percentage threshold, or the option is set to always use it. Each use starts a wait. The
 * static fields are shared by all callers. cinitclone must fill sdata before run or the
 * constructor. After clears, run fails on the null table and the exception is swallowed.
 */
package automation;

import config.Options;

import taldanex.Inventory;
import taldanex.Player;

import unnamed.Static;

public final class Throttle {

    /**
     * Fills the constant table that everything else reads; entries 0 and 2 act as true and false
     * through the != 0 tests.
     */
    public static void cinitclone() {
        sdata = new int[7];
        sdata[0] = 1;
        sdata[1] = 454;
        sdata[2] = 0;
        sdata[3] = -1;
        sdata[4] = 100;
        sdata[5] = 500;
        sdata[6] = -999;
    }

    public boolean primed;
    public Player helper;
    public int threshold;
    public int slot;
    public int tick;
    public int delay;
    public int step;
    public int limit;
    public int counter;
    public int total;
    public boolean ready;
    public boolean enabled;
    public int retries;
    public static boolean active;
    private static boolean busy;
    private static int waitMillis;
    private static long startTime;
    private static int[] sdata;

    static {
        Static.regClass(18);
        cinitclone();
    }

    public Throttle() {
        limit = sdata[6];
        threshold = sdata[6];
        primed = sdata[0] != 0;
        ready = sdata[2] != 0;
        enabled = sdata[2] != 0;
    }

    /**
     * Starts a wait of i milliseconds that run honours before using the item again; begin(500) at
     * time T blocks uses until T+500.
     */
    private static void begin(int i) {
        busy = sdata[0] != 0;
        startTime = System.currentTimeMillis();
        waitMillis = i;
    }

    public static void run() {
        try {
            // The lookup happens before the active check, so an exception from it is swallowed
            // even while inactive.
            int i = Inventory.indexOf((short) sdata[1]);
            if (!active) {
                return;
            }
            // the wait started by begin() is over once waitMillis milliseconds have passed
            if ((busy && System.currentTimeMillis() - startTime >= waitMillis ? sdata[0] : sdata[2]) != 0) {
                busy = sdata[2] != 0;
            }
            if (busy) {
                return;
            }
            // An index equal to -1 switches automation off and shows a message instead of using
            // anything.
            if (i == sdata[3]) {
                active = sdata[2] != 0;
                taldanex.Screen.instance.showMessage(taldanex.Text.get(""), sdata[2]);
                return;
            }
            if (Player.current().interrupted) {
                Options.wasInterrupted = sdata[0] != 0;
            }
            // Integer percentages: hp 45 of 200 gives 45*100/200 = 22, so the item is used when
            // shortNumber is at least 22.
            if (Options.switchChoice == 0
                    && (Player.current().hp * sdata[4] / Player.current().maxHp <= Options.shortNumber
                    || Player.current().mp * sdata[4] / Player.current().maxMp <= Options.shortNumber)) {
                ItemUse.use(i);
                begin(sdata[5]);
            }
            // When switchChoice is 1, the item is used every time the wait ends, with the wait
            // length taken from longNumber.
            if (Options.switchChoice == sdata[0]) {
                ItemUse.use(i);
                begin(Options.longNumber);
            }
        } catch (Exception e) {
            // swallow all exceptions
        }
    }

    public static void clears() {
        sdata = null;
        active = false;
        busy = false;
        startTime = 0L;
        waitMillis = 0;
    }

}

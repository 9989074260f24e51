/*
 * After a twenty-second sleep, reloads the host game's resources if its pending flag is still set,
 * then marks resources loaded, clears pending and busy, and shows the game's screen.
 */
package d.taldanex;

import d.Static;

public final class DelayedRunner implements Runnable {

    private GameHost target;

    // flags[0] and flags[1] supply the true and false values assigned in run()
    private static int[] flags;

    static {
        Static.regClass(47);
        cinitclone();
    }

    DelayedRunner(GameHost target) {
        this.target = target;
    }

    public static void cinitclone() {
        flags = new int[] { 1, 0 };
    }

    public final void run() {
        try {
            // An interrupt only ends the wait early; the pending check still runs.
            Thread.sleep(20000L);
        } catch (InterruptedException ignored) {
        }
        if (target.game.pending) {
            try {
                Resources.of(target.game).reload();
            } catch (Exception ignored) {
            }
            // Reached even when reload threw, because that exception is swallowed.
            Resources.loaded = flags[0] != 0;
            target.game.pending = flags[1] != 0;
            target.game.busy = flags[1] != 0;
            target.game.display.show(target.game.screen);
        }
    }

    public static void clears() {
        flags = null;
    }

}

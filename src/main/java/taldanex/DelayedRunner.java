/*
 * After a twenty-second pause, restarts a session for a still-running game, then applies the
 * static flag table and notifies the game's listener.
 */
package taldanex;

import unnamed.Static;

public final class DelayedRunner implements Runnable {

    private Task task;
    private static int[] flags;

    static {
        Static.regClass(47);
        cinitclone();
    }

    DelayedRunner(Task task) {
        this.task = task;
    }

    public static void cinitclone() {
        // Index 0 sets Session.enabled; index 1 sets the game's running and active flags.
        flags = new int[2];
        flags[0] = 1;
        flags[1] = 0;
    }

    public final void run() {
        // Wait 20 seconds before acting on the game's state
        try {
            Thread.sleep(20000L);
        } catch (InterruptedException e) {
        }

        if (task.game.running) {
            try {
                Session.of(task.game).start();
            } catch (Exception e) {
            }
            // These flags are applied even when start throws, because that exception is swallowed.
            Session.enabled = flags[0] != 0;
            task.game.running = flags[1] != 0;
            task.game.active = flags[1] != 0;
            task.game.listener.update(task.game.state);
        }
    }

    public static void clears() {
        // Until cinitclone refills the table, run on a running game throws NullPointerException.
        flags = null;
    }
}

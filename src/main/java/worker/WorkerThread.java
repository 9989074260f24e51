/*
 * Polls shared game state once a second on a background loop. When the phase matches but the step
 * has moved, it dispatches the remembered step. isReady compares phase and step with the recorded
 * values and records the current ones, answering from a two-slot flag table. clears stops the loop
 * and drops that table.
 */
package worker;

import taldanex.Dispatcher;
import taldanex.GameState;

import unnamed.Static;

public final class WorkerThread
        extends Thread {
    public static boolean active;

    static {
        Static.regClass(10);
        WorkerThread.cinitclone();
    }

    private static int step;

    private static int phase;

    private static int[] flags;

    // Reports whether the game state moved on since the last call and records the current state.
    public static boolean isReady() {
        if (phase
                == GameState.phase
                && step
                == GameState.step) {
            // Unchanged state reads flags[0], which is set to 0, so the answer is false. Changed
            // state reads flags[1], which is set to 1, so the answer is true.
            return flags[0]
                    != 0;
        }
        phase = GameState.phase;
        step = GameState.step;
        return flags[1]
                != 0;
    }

    public final void run() {
        try {
            while (active) {
                // This dispatches the stored step, not GameState.step. run never updates step, so
                // the same dispatch repeats every second until isReady records the new step.
                if (phase
                        == GameState.phase)
                        if (step
                                != GameState.step)
                            Dispatcher.getInstance()
                                    .dispatch(step);
                Thread.sleep(1000L);
            }
        } catch (Exception e) {
            // the worker stops on interruption or any error
        }
    }

    public static void cinitclone() {
        flags = new int[2];
        flags[0]
                = 0;
        flags[1]
                = 1;
    }

    public static void clears() {
        active = false;
        step = 0;
        phase = 0;
        // Until cinitclone runs again, isReady throws NullPointerException when it reads flags.
        flags = null;
    }
}

/*
 * Remembers the game's phase and state in static fields, reports through isReady whether they
 * changed, and, as a thread, polls once a second to hand the remembered state to the controller.
 */
package d.monitor;

import d.Static;
import app.taldanex3.Controller;
import app.taldanex3.GameState;

public final class Monitor extends Thread {

    public static boolean running;

    private static int state;

    private static int phase;

    private static int[] flags;

    static {

        Static.regClass(10);

        cinitclone();

    }

    // Remembers the current phase and state; returns false if both are unchanged since the last call.
    public static boolean isReady() {

        if (phase == GameState.currentPhase
                && state == GameState.currentState) {

            return flags[0] != 0;

        }

        phase = GameState.currentPhase;

        state = GameState.currentState;

        return flags[1] != 0;

    }

    public final void run() {

        try {

            while (running) {

                if (phase == GameState.currentPhase && state != GameState.currentState) {

                    // Passes the stored state, not the new one; the stored pair only changes
                    // inside isReady.
                    Controller.getInstance().updateState(state);

                }

                // Any exception, including an interrupt during this sleep, ends the loop silently.
                Thread.sleep(1000);

            }

        } catch (final Exception e) {}

    }

    public static void cinitclone() {

        (flags = new int[2])[0] = 0;

        flags[1] = 1;

    }

    public static void clears() {

        running = false;

        state = 0;

        phase = 0;

        // After this, isReady throws NullPointerException until cinitclone runs again.
        flags = null;

    }

}

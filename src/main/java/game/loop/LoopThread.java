/*
 * Runs a background polling loop that, while the static running flag stays true, checks roughly
 * every five seconds whether the session status calls for an automatic step. On such a step it
 * waits for the canvas and scene to be ready, opens the screen, shows it with the first stored
 * value and then sets the controller mode to the second. The static initializer fills the stored
 * values through cinitclone, and clears drops them and stops the loop.
 */
package game.loop;

import game.Static;
import game.hunghero.CanvasState;
import game.hunghero.GameSession;
import game.hunghero.SceneManager;
import game.hunghero.ui.ScreenController;

public final class LoopThread extends Thread {
    private static int[] stateValues;

    static {
        Static.regClass(19);
        cinitclone();
    }

    public static boolean running;

        public final void run() {
            try {
                // The flag is read once per pass, so after clears the thread ends only when its
                // current sleeps finish.
                while (running) {
                    sleep(100);
                    if (AutoTrigger.isActive(GameSession.getInstance().status)) {
                        sleep(100);
                        // wait until the canvas is ready before each step
                        while (!CanvasState.ready) {
                            sleep(10);
                        }
                        sleep(100);
                        ScreenController.open();
                        while (!CanvasState.ready) {
                            sleep(10);
                        }
                        // This wait has no timeout and holds until the scene reports it is loaded.
                        while (!SceneManager.getInstance().isLoaded()) {
                            sleep(100);
                        }
                        sleep(100);
                        while (!CanvasState.ready) {
                            sleep(10);
                        }
                        sleep(1000);
                        // After clears the array is null, so reaching this line throws and the
                        // empty catch ends run.
                        ScreenController.show(stateValues[0], null);
                        sleep(1000);
                        ScreenController.mode = stateValues[1];
                        // An active step is followed by this 30 second pause plus the usual 5
                        // seconds before the next check.
                        sleep(30000);
                    }
                    sleep(5000);
                }
            } catch (Exception e) {
            }
        }

    public static void cinitclone() {
        (stateValues = new int[2])[0] = 3;
        // 3 & ~3 clears every bit, so element 1 is 0, the mode set on each active step.
        stateValues[1] = 3
                & ~3;
    }

    public static void clears() {
        stateValues = null;
        running = false;
    }
}

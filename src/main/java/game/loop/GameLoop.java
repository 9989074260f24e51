package game.loop;

import game.Static;
import game.taldanex.GameController;
import game.taldanex.GameState;

public final class GameLoop extends Thread {
    public static boolean running = false;

    private static int phase;
    private static int stepCount = 0;
    private static int[] counters;

    static {
        Static.regClass(10);
        cinitclone();
    }

    // Whether phase or step moved on since the last call: returns counters[0] while they still match the game state, otherwise syncs them and returns counters[1].
    public static boolean stateChanged() {
        if (phase == GameState.phase && stepCount == GameState.stepCount) return counters[0] != 0;
        phase = GameState.phase;
        stepCount = GameState.stepCount;
        return counters[1] != 0;
    }

    public final void run() {
        try {
            while (running) {
                // Once per second, pass the last synced step to the controller while the phase matches and the step has moved on.
                if (phase == GameState.phase && stepCount != GameState.stepCount) {
                    // stepCount changes only in stateChanged, so this repeats each second with the
                    // same value until stateChanged resyncs.
                    GameController.getInstance()
                            .onTick(stepCount);
                }
                // Interrupting the thread makes sleep throw, and the swallowed exception ends the
                // loop.
                Thread.sleep(1000L);
            }
        } catch (Exception ignored) {
        }
    }

    public static void cinitclone() {
        // Index 0 gives false for an unchanged state, index 1 true for a changed one.
        counters = new int[2];
        counters[0] = 0;
        counters[1] = 1;
    }
    public static void clears() {
        running = false;
        stepCount = 0;
        phase = 0;
        // stateChanged reads counters, so cinitclone must run before its next call.
        counters = null;
    }
}

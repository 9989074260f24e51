package taldanex;

import automation.Throttle;
import core.Loader;

// The game loop: every pass it ticks the automatic features that are switched on, then sleeps.
public final class GameLoop implements Runnable {
    public static int tickCount;
    public static int interval = 100;
    public static boolean running;

    public void run() {
        while (running) {
            tickCount++;
            GameClock.time = System.currentTimeMillis();
            if (Throttle.active) {
                Throttle.run();
            }
            // the target finder looks once a second while it is on
            if (Loader.ready && !Loader.refresh()) {
                Game.target = Loader.find();
                Loader.init();
            }
            for (int i = Pool.cells.size() - 1; i >= 0; i--) {
                ((Cell) Pool.cells.elementAt(i)).tick();
            }
            try {
                Thread.sleep(interval);
            } catch (InterruptedException e) {
            }
        }
    }
}

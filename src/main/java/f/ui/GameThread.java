package f.ui;

import app.taldanex5.Game;
import app.taldanex5.GameMidlet;
import f.auto.Throttle;
import f.cache.RegistryCache;
import f.tools.Settings;

// The game loop of program F: every sleepTime ms it ticks the automatic features whose switch is on and
// repaints the game screen.
public final class GameThread extends Thread {
	public static long sleepTime = 50L;
	public static volatile boolean running;

	public final void run() {
		while (running) {
			try {
				tick();
			} catch (RuntimeException e) {
				e.printStackTrace();
			}
			try {
				Thread.sleep(sleepTime);
			} catch (InterruptedException e) {
				return;
			}
		}
	}

	private static void tick() {
		Game.tick++;
		if (Throttle.enabled) {
			Throttle.run();
		}
		if (f.feature.Config.enabled) {
			f.feature.Config.check();
		}
		if (Settings.enabled && !Settings.isWaiting()) {
			Settings.findEntry();
			Settings.startWait();
		}
		if (RegistryCache.dirtyA) {
			RegistryCache.pruneA();
		}
		if (RegistryCache.dirtyB) {
			RegistryCache.pruneB();
		}
		if (RegistryCache.dirtyC) {
			RegistryCache.pruneC();
		}
		if (GameMidlet.gameScreen != null) {
			GameMidlet.gameScreen.repaint();
		}
	}
}

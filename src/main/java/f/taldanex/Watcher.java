package f.taldanex;

// Ends a login that is still loading after TIMEOUT ms; a login that has already ended is left alone.
final class Watcher implements Runnable {
	static final long TIMEOUT = 15000L;

	private final TaldaNexLauncher launcher;

	Watcher(TaldaNexLauncher launcher) {
		this.launcher = launcher;
	}

	public final void run() {
		try {
			Thread.sleep(TIMEOUT);
		} catch (InterruptedException e) {
		}
		Session session = launcher.session;
		if (session.loading && session.running && !Session.stopped) {
			session.quit();
		}
	}
}

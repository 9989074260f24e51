package f.taldanex;

import f.Static;

public final class TaldaNexLauncher implements Runnable {

    private final String name;
    // Constants used for boolean assignments (non-zero means true) and the reader argument
    private static int[] flags;
    private int level;

    final Session session;

    static {
        Static.regClass(0x50);
        cinitclone();
    }

    public static void cinitclone() {
        flags = new int[3];
        flags[0] = 0;
        flags[1] = 1;
        flags[2] = -27;
    }

    /**
     * Creates a session launcher.
     *
     * @param session the game session to drive
     * @param name    the name handed to the loader
     * @param level   the level handed to the loader
     */
    TaldaNexLauncher(Session session, String name, int level) {
        this.session = session;
        this.name = name;
        this.level = level;
    }

    /**
     * Entry point for the launcher thread.
     *
     * <p>Starts the watcher thread, opens the session with a loader, starts the session's
     * timer and worker threads and finally shows the session's screen through its handler.
     *
     * <p>If any exception occurs, sleeps 500ms, then quits the session unless it was
     * stopped or has no handler.
     */
    public final void run() {
        {
            // Cleared before the watcher starts so a stop flag left over from an earlier run is
            // not seen. This reads flags outside the try, so running after clears() throws without
            // reaching the quit path.
            Session.stopped = flags[0] != 0;
            new Thread(new Watcher(this)).start();
            // If any later step throws, loading stays true, because only the success path below
            // clears it.
            session.loading = flags[1] != 0;
            session.running = flags[1] != 0;
            try {
                Session.open(session, new Loader(this.name, this.level));
                Session.prepare(session, Session.client(session).handshake());
                session.ready = Session.client(session).finish();
                session.timer = new Thread(Session.newTask(session));
                session.timer.start();
                session.workerThread = new Thread(new Worker(session));
                session.workerThread.start();
                session.last = System.currentTimeMillis();
                Session.waitFor(session, new Reader((byte) flags[2]));
                session.loading = flags[0] != 0;
                session.handler.show(session.screen);
            } catch (Exception e) {
                try {
                    // An interrupt only cuts the pause short; the quit check below still runs.
                    Thread.sleep(500L);
                } catch (InterruptedException e2) {
                }
                if (!Session.stopped && this.session.handler != null) {
                    this.session.quit();
                }
            }
        }
    }

    public static void clears() {
        // run() then fails until cinitclone() refills the array.
        flags = null;
    }
}

package b.taldanex;

import b.Static;

public final class DelayedStart implements Runnable {

    private Host target;

    // Values copied into the core state once the delay has passed
    private static int[] flags;

    static {
        Static.regClass(47);
        cinitclone();
    }

    DelayedStart(Host target) {
        this.target = target;
    }

    // Initializer
    public static void cinitclone() {
        flags = new int[2];
        flags[0] = 1;
        flags[1] = 0;
    }

    /*
    Waits 20 seconds, then, if the core still has a pending start,
    invokes the callback, updates the state flags and notifies the listener
     */
    public final void run() {
        // Sleep 20 seconds
        try {
            // An interrupt ends the wait early, and the pending check still runs.
            Thread.sleep(20000L);
        }catch ( InterruptedException ex ) {
        }

        if ( target.core.pending ) {
            try {
                // Any exception from the callback is ignored; the flags are still applied and the
                // listener is still notified.
                Callbacks.create( target.core ).invoke();
            }catch( Exception ex ) {
            }

            // Save flags
            Callbacks.connected = flags[0] != 0;
            // Clearing pending means a later run of this task does nothing.
            target.core.pending = flags[1] != 0;
            target.core.connecting = flags[1] != 0;

            target.core.listener.onConnect( target.core.connection );
        }
    }

    // Cleaner
    public static void clears() {
        flags = null;
    }
}

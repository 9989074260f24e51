package game.core;

/**
 * Periodically refreshes the view.
 */
public final class TimedRefresh {
    private static long lastRefreshTime;
    private static int readyState;
    public static void refreshIfDue() {
        // Skips while paused, not ready, busy or blocked, without advancing the refresh timer.
        if (Holder.paused || Session.state != readyState || game.taldanex.HeroState.busy || Guard.isBlocked()) {
            return;
        }
        // Throttle to at most one refresh every 600 ms
        if (System.currentTimeMillis() - lastRefreshTime >= 600L) {
            lastRefreshTime = System.currentTimeMillis();
            Display.getInstance().refresh();
        }
    }
}

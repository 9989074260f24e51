package game.core;

/**
 * Periodically syncs model state and refreshes the view.
 */
public final class TimedRefresh {
    private static long lastRefreshTime;
    private static int readyState;
    private static int targetState;
    private static int pageCount = 1;
    public static void refreshIfDue() {
        // Skips while paused, not ready, busy or blocked, without advancing the refresh timer.
        if (Holder.paused || Session.state != readyState || game.taldanex.HeroState.busy || Guard.isBlocked()) {
            return;
        }
        // Throttle to at most one refresh every 600 ms
        if (System.currentTimeMillis() - lastRefreshTime >= 600L) {
            lastRefreshTime = System.currentTimeMillis();
            // Renderer values are set before the refresh so the redraw uses them.
            Renderer.instance().state = targetState;
            Renderer.instance().pageCount = pageCount;
            Display.getInstance().refresh();
        }
    }
}

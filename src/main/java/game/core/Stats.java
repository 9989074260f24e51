package game.core;

// The statistics view; refresh redraws it.
public final class Stats {
    private static final Stats stats = new Stats();
    public int refreshes;

    public static Stats get() {
        return stats;
    }

    public void refresh() {
        refreshes++;
    }
}

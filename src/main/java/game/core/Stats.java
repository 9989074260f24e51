package game.core;

// The statistics, shown on the game view: a refresh redraws it.
public final class Stats {
    private static final Stats stats = new Stats();

    public static Stats get() {
        return stats;
    }

    public void refresh() {
        b.core.Display.refresh();
    }
}

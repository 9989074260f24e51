package game.core;

// The statistics view (nothing in program A draws it).
public final class Stats {
    private static final Stats stats = new Stats();

    public static Stats get() {
        return stats;
    }

    public void refresh() {
    }
}

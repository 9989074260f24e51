package game.core;

// Auto-hunt: mode 0 steps in place, 1 hunts; target filter 0 skips protected enemies.
public final class Settings {
    public static int autoMode;
    public static int targetFilter;
}

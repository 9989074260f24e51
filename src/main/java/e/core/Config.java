package e.core;

// While paused, travel does not repeat its moves.
public final class Config {
    public static boolean paused;
}

package c.auto;

// Pauses the automatic pick-up (Cache).
public final class AutoControl {
    public static boolean paused;
}

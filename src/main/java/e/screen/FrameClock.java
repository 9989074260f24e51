package e.screen;

// The game loop sleeps this many ms between passes.
public final class FrameClock {
    public static long interval = 50L;
}

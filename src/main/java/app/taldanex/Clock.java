package app.taldanex;

// Counts the passes of program A's game loop.
public final class Clock {
    public static int ticks;
}

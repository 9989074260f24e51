package c.ui;

// The game loop's sleep between ticks, in ms.
public final class Delays {
    public static long delay = 50;
}

package game.core;

// Whether the view refresh (TimedRefresh) is paused; its switch.
public final class Holder {
    public static boolean paused = true;
}

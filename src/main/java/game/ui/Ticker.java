package game.ui;

// The interval program A's game loop sleeps between passes, in ms.
public final class Ticker {
    public static long interval = 50L;
}

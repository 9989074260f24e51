package taldanex;

// The game time in ms, stamped by the game loop on each pass.
public final class GameClock {
    public static long time;

    private GameClock() {
    }
}

package e.taldanex;

// Passes of the game loop, counted by the loop.
public class GameClock {
    public static int ticks;
}

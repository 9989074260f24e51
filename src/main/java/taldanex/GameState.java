package taldanex;

// The phase and step the game is in.
public final class GameState {
    public static int phase;
    public static int step;

    private GameState() {
    }
}

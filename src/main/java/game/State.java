package game;

// The state the game is in.
public final class State {
    public static int current;

    private State() {
    }
}

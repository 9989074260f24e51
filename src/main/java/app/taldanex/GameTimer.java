package app.taldanex;

// Counts the frames the game view has drawn.
public final class GameTimer {
    public static int frames;
}

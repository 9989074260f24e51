package c.taldanex;

// The frame count that Settings bobs by.
public final class GameState {
    public static int frameCounter;
}

package b.hud;

// The id of the screen the game shows.
public final class Game {
    public static int screenId;
}

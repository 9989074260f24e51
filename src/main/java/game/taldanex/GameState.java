package game.taldanex;

// The game's state: its phase and step, the text grid, the screen size and the last key time.
public final class GameState {
    public static int phase;
    public static int stepCount;
    public static int counter;
    public static game.strings.TextGrid textGrid = new game.strings.TextGrid();
    public static game.strings.TextGrid display = new game.strings.TextGrid();
    public static int screenWidth;
    public static int screenHeight;
    public static long lastKeyTime;
}

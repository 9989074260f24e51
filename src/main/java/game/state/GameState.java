package game.state;

// Values of game.settings.SettingsScreen, kept in record 1; slot is the mode of game.excerpt.AutoFight.
public final class GameState {
    public static byte slot;
    public static int level;
    public static int offset;
    public static int count;
}

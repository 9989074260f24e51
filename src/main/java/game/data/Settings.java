package game.data;

// Options of game.menu.Menu and game.menu.OptionsScreen, kept in record 1.
public final class Settings {
    public static byte sound;
    public static byte music;
    public static byte vibrate;
    public static byte difficulty;
    public static byte mode;
    public static String name;
    public static int value;
}

package game.config;

// Options of game.menu.RecordScreen, kept in record 1.
public final class Settings {
    public static byte option;
    public static String text;
    public static int number;
}

package game.store;

// Values of game.settings.PrefsScreen, kept in record 1.
public final class Prefs {
    public static byte selected;
    public static long timeout;
}

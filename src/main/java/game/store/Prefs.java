package game.store;

// Values of game.settings.PrefsScreen, kept in record 1: the delay of attack cycling (game.auto.Ticker).
public final class Prefs {
    public static byte selected;
    public static long timeout;
}

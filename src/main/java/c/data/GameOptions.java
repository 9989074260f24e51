package c.data;

// Values of the form c.menu.OptionsScreen (record 1).
public final class GameOptions {
    public static byte soundMode;
    public static byte vibrationMode;
    public static String playerName;
}

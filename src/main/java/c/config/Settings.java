package c.config;

// Values of the form c.ui.SettingsScreen (record 1), read by the automatic chat
// (c.auto.Loader): option 0 chat, 1 server chat; text the lines; interval the wait in ms.
public final class Settings {
    public static byte option;
    public static String text;
    public static int interval;
}

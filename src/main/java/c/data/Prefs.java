package c.data;

// Values of the form c.menu.SettingsScreen (record 1).
public final class Prefs {
    public static byte musicValue;
    public static byte sfxValue;
    public static String savedName;
    public static int savedCount;
}

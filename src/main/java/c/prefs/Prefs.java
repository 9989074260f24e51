package c.prefs;

// Values of the form c.settings.SettingsScreen (record 1).
public final class Prefs {
    public static byte soundOn;
    public static byte vibrateOn;
}

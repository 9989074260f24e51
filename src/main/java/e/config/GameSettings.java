package e.config;

// Values of options.SettingsScreen, saved in record 1.
public final class GameSettings {
    public static byte firstSetting;
    public static byte secondSetting;
    public static byte thirdSetting;
}

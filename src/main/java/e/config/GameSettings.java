package e.config;

// Values of options.SettingsScreen, saved in record 1; auto.Registry picks by the second and third
// (see AutoPick).
public final class GameSettings {
    public static byte firstSetting;
    public static byte secondSetting;
    public static byte thirdSetting;
}

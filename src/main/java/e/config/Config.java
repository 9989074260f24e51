package e.config;

// Values of settings.SettingsScreen, saved in record 1.
public final class Config {
    public static byte musicFlag;
    public static int scoreLimit;
    public static int levelLimit;
    public static byte difficulty;
}

package config;

// Values of ui.HighScoreScreen (flag, delay) and ui.SettingsScreen (the rest).
public final class Settings {
    public static byte flag;
    public static long delay;
    public static byte firstChoice;
    public static byte secondChoice;
    public static String savedText;
    public static int savedNumber;

    private Settings() {
    }
}

package b.data;

// The options of b.settings.SettingsScreen, kept in record 1.
public final class Config {
    public static byte firstOption;
    public static byte secondOption;
    public static String inputText;
}

package e.settings;

// Values of OptionsForm, saved in record 1.
public final class Settings {
    public static byte firstOption;
    public static byte secondOption;
    public static String text;
}

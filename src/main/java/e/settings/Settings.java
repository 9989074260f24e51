package e.settings;

// Values of OptionsForm, saved in record 1; Decoder collects by them (see PickConfig).
public final class Settings {
    public static byte firstOption;
    public static byte secondOption;
    public static String text;
}

package e.data;

// Values of OptionsScreen, saved in record 1.
public final class Settings {
    public static byte selection;
    public static long number;
}

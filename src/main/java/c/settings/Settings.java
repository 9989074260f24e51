package c.settings;

// Values of the form c.options.OptionsScreen (record 1), read by the automatic potions
// (c.auto.Launcher): mode 0 by threshold, 1 by interval; threshold in percent of HP or MP,
// interval in ms.
public final class Settings {
    public static byte mode;
    public static byte level;
    public static int threshold;
    public static int interval;
}

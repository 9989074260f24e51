package config;

// The automatic item use options (ui.OptionsScreen): switchChoice 0 = by HP/MP percent, 1 = by interval;
// shortNumber the percent, longNumber the interval in ms, listChoice; wasInterrupted set by automation.Throttle.
public final class Options {
    public static byte switchChoice;
    public static int shortNumber;
    public static int longNumber;
    public static byte listChoice;
    public static boolean wasInterrupted;

    private Options() {
    }
}

package c.core;

// Values of the form c.screens.OptionsScreen (record 1).
public final class Config {
    public static byte mode;
    public static int count;
    public static int width;
    public static int height;
}

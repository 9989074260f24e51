package c.settings;

// Values of the form c.menu.MenuScreen (record 1).
public final class Options {
    public static byte mainOption;
    public static byte pickMode;
    public static byte moveMode;
}

package e.game;

// Values of RecordScreen, saved in record 1.
public final class Data {
    public static byte musicSetting;
    public static byte soundSetting;
    public static String playerName;
    public static int level;
}

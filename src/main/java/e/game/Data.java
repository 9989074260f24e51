package e.game;

// Values of RecordScreen, saved in record 1. Checker sends playerName's text, locally (musicSetting 0)
// or globally (1), every level ms.
public final class Data {
    public static byte musicSetting;
    public static byte soundSetting;
    public static String playerName;
    public static int level;
}

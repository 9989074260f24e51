package e.game;

// Values of RecordScreen, saved in record 1. Checker sends the parts of messages, locally (chatMode 0)
// or globally (1), every interval ms.
public final class Data {
    public static byte chatMode;
    public static byte soundSetting;
    public static String messages;
    public static int interval;
}

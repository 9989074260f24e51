package game.text;

// Values of game.save.SaveScreen, kept in record 1.
public final class Strings {
    public static String recordName;
    public static String recordKey;
    public static long limit;
}

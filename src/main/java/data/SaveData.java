package data;

// Values of screens.RecordScreen.
public final class SaveData {
    public static String text;
    public static String name;
    public static long value;

    private SaveData() {
    }
}

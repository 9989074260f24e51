package c.common;

// Values of the form c.setup.StoreScreen (record 1).
public final class Shared {
    public static String key;
    public static String value;
    public static long count;
}

package app.taldanex2;

// The mode and value that RefreshThread watches.
public final class Limits {
    public static int mode;
    public static int value;
}

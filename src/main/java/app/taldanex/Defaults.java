package app.taldanex;

// The time the program started.
public final class Defaults {
    public static final long TOTAL = System.currentTimeMillis();
}

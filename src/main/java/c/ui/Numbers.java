package c.ui;

// Formats an amount for display.
public final class Numbers {
    public static String format(long amount) {
        return String.valueOf(amount);
    }
}

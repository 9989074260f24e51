package app.store;

// The font style the store's next line is drawn with.
public final class FontWeight {
    public static int pendingWeight;
}

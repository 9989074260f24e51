package app.taldanex2;

// The width of the game screen.
public final class Screen {
    public static int width;
}

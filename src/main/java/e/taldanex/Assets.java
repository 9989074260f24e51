package e.taldanex;

// Loaded animations, and how many effects were drawn this frame.
public final class Assets {
    public static int drawnCount;
    public static Animation[] animations = new Animation[0];
}

package app.taldanex;

// Size of the game view, set as it paints.
public final class Display {
    public static int screenWidth;
    public static int screenHeight;
    public static boolean compact;
}

package app.taldanex2;

// The last key press and the size of the screen in units of Scale.
public final class Config {
    public static long lastPress;
    public static int pixelX;
    public static int pixelY;
}

package app.taldanex;

// The screen of the game view: its size, the screen shown and the one that comes next.
public final class Screen {
    public static Screen instance = new Screen();
    public static Screen current = instance;
    public static Screen next;
    public static int width;
    public static int height;
    public boolean locked;
}

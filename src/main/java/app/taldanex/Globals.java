package app.taldanex;

// The time of the game loop's last pass.
public final class Globals {
    public static long now = System.currentTimeMillis();
}

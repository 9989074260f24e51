package b.taldanex;

// The game's scene, its frame and tick.
public final class Game {
    public static Scene scene;
    public static int frame;
    public static int tick;
}

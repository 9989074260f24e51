package app.taldanex2;

// The ticks of the game loop.
public final class GameCanvas {
    public static int tickCount;
}

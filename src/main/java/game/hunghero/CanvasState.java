package game.hunghero;

// Whether the game canvas is ready for the next step.
public final class CanvasState {
    public static volatile boolean ready = true;
}

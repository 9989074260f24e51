package c.taldanex;

// The game canvas (set by app.taldanex2.GameMidlet).
public final class CanvasHolder {
    public static InputOwner canvas;
}

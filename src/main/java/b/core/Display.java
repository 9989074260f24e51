package b.core;

// Redraws the game view.
public final class Display {
    public static void refresh() {
        app.taldanex.GameMidlet.instance.canvas.repaint();
    }
}

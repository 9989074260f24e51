package b.core;

// Redraws the game view.
public final class Display {
    public static void refresh() {
        if (app.taldanex.GameMidlet.instance != null && app.taldanex.GameMidlet.instance.canvas != null) {
            app.taldanex.GameMidlet.instance.canvas.repaint();
        }
    }
}

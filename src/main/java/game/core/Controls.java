package game.core;

// The game's controls: a refresh redraws the game view after the player moved.
public final class Controls {
    private static final Controls controls = new Controls();

    public static Controls getInstance() {
        return controls;
    }

    public void refresh() {
        b.core.Display.refresh();
    }
}

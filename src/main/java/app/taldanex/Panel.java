package app.taldanex;

// A panel of the game view that a key shows and hides.
public final class Panel {
    public boolean shown;

    public void toggle() {
        shown = !shown;
    }
}

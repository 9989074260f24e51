package app.taldanex;

// A panel of the game view that a key shows and hides; the program holds none, so the game view's
// panels and the client's overlays stay null.
public interface Panel {
    void toggle();
}

package game.strings;

// A grid of texts (pages of rows of cells), shown on the game view: preparing, updating and
// redrawing it each redraw the game view.
public final class TextGrid {
    public static int capacity = 10;
    public String[][][] texts = new String[capacity][][];

    public void prepare() {
        b.core.Display.refresh();
    }

    public void update() {
        b.core.Display.refresh();
    }

    public void redraw() {
        b.core.Display.refresh();
    }
}

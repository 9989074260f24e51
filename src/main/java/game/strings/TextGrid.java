package game.strings;

// A grid of texts (pages of rows of cells) with its view.
public final class TextGrid {
    public static int capacity = 10;
    public String[][][] texts = new String[capacity][][];
    public boolean prepared;
    public int redraws;
    public int updates;

    public void prepare() {
        prepared = true;
    }

    public void update() {
        updates++;
    }

    public void redraw() {
        redraws++;
    }
}

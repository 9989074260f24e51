package game.strings;

// A grid of texts (pages of rows of cells) with its view.
public final class TextGrid {
    public static int capacity = 10;
    public String[][][] texts = new String[capacity][][];

    public void prepare() {
    }

    public void update() {
    }

    public void redraw() {
    }
}

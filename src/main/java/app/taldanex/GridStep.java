package app.taldanex;

/**
 * Every field starts at zero and nothing here limits its range.
 */
public final class GridStep {
    public int stepX;
    public int stepY;
    public int offsetX;
    public int offsetY;
    public int spacing;
}

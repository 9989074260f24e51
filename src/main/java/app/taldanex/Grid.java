package app.taldanex;

/**
 * Plain holder; nothing here ties rows and cols to array lengths.
 */
public final class Grid {

    public Cell[] items;

    public Cell[] cells;

    /** Rows count. */
    public int rows;

    /** Columns count. */
    public int cols;

}

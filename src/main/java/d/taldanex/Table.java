/*
 * Groups a title, grid of string cells and int counters as open fields.
 */
package d.taldanex;

public final class Table {
    public int id;
    public String title;
    public String[][] cells;
    public int count;
    public int depth;
    public int width;
}

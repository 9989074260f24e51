/*
 * Mutable holder of four public ints, a title and a string table.
 */
package app.taldanex;

public final class Bundle {
    public int first, second, third, count;

    public String title;

    public String[][] rows;

    public Bundle() {
    }
}

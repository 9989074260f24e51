/*
 * Mutable holder for short values, one- and two-dimensional short arrays, and an int count.
 */
package d.taldanex;

public final class ShortGrid {
    public short[] codes;
    public short weight;
    public short[] values;
    public short[] extra;
    public int count;
    public short limit;
    public short[][] matrix;
    public short[][] grid;
    public short[] row;
}

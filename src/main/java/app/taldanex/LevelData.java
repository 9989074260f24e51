/*
 * Plain mutable holder of public short arrays and counters; arrays stay null until assigned.
 */
package app.taldanex;

public final class LevelData {
    public short flags;
    public short[][] grid;
    public short[][] tiles;
    public short[] ids;
    public short[] codes;
    public short[] values;
    public short weight;
    public short[] cells;
    public int count;
}

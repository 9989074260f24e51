/*
 * Behaviorless holder of public short arrays, two short matrices and scalar fields.
 */
package c.taldanex;

public final class TableData {
    public short[][] rows;
    public short keys[];
    public int flags;
    public short[] offsets;
    public short code;
    public short[] values;
    public short[] codes;
    public short matrix[][];
    public short size;
}

/*
 * Mutable public holder grouping two short arrays with one byte array.
 */
package e.taldanex;

public final class TableData {
    public short[] firstTable;
    public short[] secondTable;
    public byte[] data;
}

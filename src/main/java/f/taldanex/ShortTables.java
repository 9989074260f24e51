package f.taldanex;

public final class ShortTables
{
    /**
     * Fields start null or zero; this class never fills or checks them.
     */
    public short[][] table;

    public short[] row;

    public short code;

    public short limit;

    public short[] values;

    public short[] ids;

    public short[] codes;

    public short[][] matrix;

    public int size;
}

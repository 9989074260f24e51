package e.taldanex;

// Plain data holder for short tables.
public final class Holder {
    /**
     * Every array field starts null and count starts at zero until assigned.
     */
    public short[] values;
    public short[] weights;
    public short[][] grid;
    public short[] row;
    public int count;
    public short flag;
    public short marker;
    public short[][] matrix;
    public short[] extra;
}

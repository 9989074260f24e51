/*
 * Holds an offset and index pair, plus a separately assigned total.
 */
package d.taldanex;

public final class Slot {

    public int offset;
    public int index;
    /**
     * Not set by the constructor, so it starts at zero.
     */
    public int total;

    public Slot(int offset, int index) {
        this.offset = offset;
        this.index = index;
    }

}

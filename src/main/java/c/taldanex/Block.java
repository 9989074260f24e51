/*
 * Mutable holder for an index, a count and an offset.
 */
package c.taldanex;

public final class Block {
    public int index;
    public int count;
    public int offset;

    /**
     * Leaves offset at its default of zero.
     */
    public Block(int index, int count) {
        this.index = index;
        this.count = count;
    }
}

/*
 * Mutable holder that points at one entry of a slot table by index.
 */
package app.taldanex;

public final class SlotHolder
{
    public Source    source;
    public boolean   flag;
    public Owner     owner;
    public SlotTable label;
    public int       index;

    /**
     * A null label or an out-of-range index throws at runtime.
     */
    public final int getSlot()
    {
        return label.slots[index].slot;
    }
}

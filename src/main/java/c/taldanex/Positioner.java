package c.taldanex;

import c.Container;

public class Positioner {
    // [0] the extra height, [2] the bounds' origin
    private int[] offsets = new int[3];
    // Where SlotState places the slot; the owner of the Positioner sets them.
    public int anchor, padding, origin;

    /**
     * Arrange the slot.
     */
    public void arrange(Slot slot)
    {
        // Negating the position cancels the slot's own coordinates.
        slot.setOffset(-slot.getX(), -slot.getY());
        slot.setBounds(offsets[2], offsets[2],
                Entry.width,
                Entry.height + offsets[0]);
        // SlotState applies only while the panel is hidden, no next entry exists, and the previous
        // entry is non-empty.
        if (!Container.layout.getPanel().visible)
        {
            if (Entry.next == null)
            {
                if (!Entry.previous.empty)
                {
                    SlotState.apply(slot, anchor,
                            padding, origin);
                }
            }
        }
    }

    public void reset()
    {
    }

}

package c.taldanex;

// Places a slot at its anchor, shifted by origin and padding.
public final class SlotState {
    public static void apply(Slot slot, int anchor, int padding, int origin) {
        slot.setOffset(anchor + origin, anchor + padding);
    }
}

package app.taldanex;

// Slots read by SlotHolder.
public final class SlotTable {
    public Slot[] slots;

    public static final class Slot {
        public int slot;
    }
}

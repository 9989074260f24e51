package automation;

import taldanex.Inventory;

public final class ItemUse {
    private ItemUse() {
    }

    // Uses the item in this slot: it is spent.
    public static void use(int slot) {
        Inventory.items.removeElementAt(slot);
    }
}

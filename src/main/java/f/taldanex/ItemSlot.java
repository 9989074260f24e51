/*
 * Pairs an item id with an amount, and the constructor leaves slot at zero.
 */
package f.taldanex;

public final class ItemSlot {
    public int id;
    public int amount;
    public int slot;

    public ItemSlot(final int id, final int amount) {
        super();
        this.id = id;
        this.amount = amount;
    }
}

/*
 * Holds a publicly assignable array of items and has no behavior of its own.
 */
package c.taldanex;

public final class ItemList {
    public Item[] items;
}

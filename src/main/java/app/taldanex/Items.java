/*
 * Wraps a public, mutable Item array; no behavior added.
 */
package app.taldanex;

public final class Items {

    /**
     * Starts null, since nothing here assigns it.
     */
    public Item[] items;
}

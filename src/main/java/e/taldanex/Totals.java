/*
 * Mutable holder of thirteen public integer slots, with no behavior or validation.
 */
package e.taldanex;

public final class Totals {
    public int slot1, slot2, slot3, slot4, slot5, slot6, slot7, slot8, slot9, slot10, slot11, slot12, slot13;
}

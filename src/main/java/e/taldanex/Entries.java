/*
 * Holds an Entry array field that stays null until a caller assigns it.
 */
package e.taldanex;

public final class Entries {
    public Entry[] items;
}

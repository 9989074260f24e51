/*
 * Wraps an array of Entry objects, which stays null until a caller assigns it.
 */
package app.taldanex;

public final class Table {

    public Entry[] entries;

    public Table() {
    }

}

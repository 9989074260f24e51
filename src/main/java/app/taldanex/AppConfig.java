/*
 * Holds mutable public settings and reads the value of the table entry at index, throwing if index
 * is out of range.
 */
package app.taldanex;

public final class AppConfig {
    public Options     options;
    public boolean     enabled;
    public Settings    settings;
    public Table       table;
    public int         index;

    public final int getValue() {
        return table
        .entries[index]
        .value;
    }
}

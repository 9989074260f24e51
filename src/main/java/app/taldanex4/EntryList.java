/*
 * A list built from a name, which goes unchanged to LimitedVector's constructor.
 */
package app.taldanex4;

// A named list.
public final class EntryList extends e.taldanex.LimitedVector {
    public EntryList(String name) {
        super(name);
    }
}

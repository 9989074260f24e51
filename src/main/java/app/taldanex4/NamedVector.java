/*
 * A list built from a name, which goes unchanged to LimitedVector's constructor.
 */
package app.taldanex4;

// A named list.
public final class NamedVector extends e.taldanex.LimitedVector {
    public NamedVector(String name) {
        super(name);
    }
}

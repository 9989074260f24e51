package app.taldanex;

import java.util.Vector;

// A Vector with a name.
public final class NamedVector extends Vector {
    public NamedVector(String name) {
    }
}

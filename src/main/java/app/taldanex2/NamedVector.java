package app.taldanex2;

import c.taldanex.LimitedVector;

// A labelled Vector of the program.
public final class NamedVector extends LimitedVector {
    public NamedVector(String label) {
        super(label);
    }
}

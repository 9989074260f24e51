package app.taldanex;

// A named cloner of CloneRegistry.
public final class Cloner {
    public Cloner(String name) {
    }
}

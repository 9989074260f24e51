package app.taldanex;

// A named cloner of CloneRegistry.
public final class Cloner {
    public final String name;

    public Cloner(String name) {
        this.name = name;
    }
}

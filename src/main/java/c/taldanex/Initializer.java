package c.taldanex;

// Made by each new Settings.
public final class Initializer {
    public Initializer() {
    }
}

package app.taldanex;

/**
 * Holds no state, so instances differ only by identity.
 * Has no fields, so instances carry no state beyond identity.
 */
public final class Marker {
    public Marker() {
    }

    public Marker(String text) {
    }
}

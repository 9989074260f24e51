package app.taldanex;

/**
 * Has no fields, so instances carry no state beyond identity.
 */
public final class Marker {
    public Marker() {
    }
}

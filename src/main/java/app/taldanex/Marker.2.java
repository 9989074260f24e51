package app.taldanex;

/**
 * Holds no state, so instances differ only by identity.
 */
public final class Marker
{
}

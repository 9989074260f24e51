package e.taldanex;

/**
 * Told of an event by an int and an object; nothing in the program implements it.
 */
public interface Callback {
    void onEvent(final int p0, final Object p1);
}

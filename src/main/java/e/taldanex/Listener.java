package e.taldanex;

/**
 * Told of each Update; nothing in the program implements it.
 */
public interface Listener {
    void onUpdate(final Update p0);
}

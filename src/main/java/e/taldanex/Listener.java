package e.taldanex;

/**
 * With only one abstract method, a lambda or method reference can implement it.
 */
public interface Listener {
    void onUpdate(final Update p0);
}

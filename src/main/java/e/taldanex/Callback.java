package e.taldanex;

/**
 * It has one abstract method, so a lambda can implement it.
 */
public interface Callback {
    void onEvent(final int p0, final Object p1);
}

package c.taldanex;

/**
 * Hands an action on to be run.
 */
public interface Dispatcher {
    void dispatch(Action action);
}

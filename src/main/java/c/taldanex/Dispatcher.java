package c.taldanex;

/**
 * It has one abstract method, so a lambda or method reference can implement it.
 */
public interface Dispatcher {
    void dispatch(Action action);
}

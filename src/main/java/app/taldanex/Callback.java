package app.taldanex;

public interface Callback {

    /**
     * The only abstract method, so a lambda or method reference can implement this.
     */
    void call(Event event);
}

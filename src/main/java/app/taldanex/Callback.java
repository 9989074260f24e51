package app.taldanex;

public interface Callback {

    /**
     * The only method, so an implementer writes just this one.
     */
    void call(Event event);
}

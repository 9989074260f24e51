package app.taldanex;

public interface Handler {

    /**
     * The interface types obj only as Object, so any type checks fall to implementations.
     */
    void handle(int i, Object obj);
}

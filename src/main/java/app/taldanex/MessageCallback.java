package app.taldanex;

public interface MessageCallback {

    /**
     * The interface types obj only as Object, so any type checks fall to implementations.
     */
    void handleMessage(int i, Object obj);
}

package taldanex;

// Handles a message code with its object (engine.MessageDispatcher is one).
public interface MessageHandler {
    void dispatch(int code, Object message);
}

package app.taldanex;

public interface TextCallback {
    
    /**
     * text is typed Object, so implementations must check its type first.
     */
    void handle(int code, Object text);
}

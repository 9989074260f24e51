package game.taldanex;

// The chat window: a keyword in a chat line closes its input (b.core.TextInput).
public final class helper {
    private static final helper window = new helper();

    public static helper find() {
        return window;
    }

    public void close() {
        b.core.TextInput.close();
    }
}

package game.taldanex;

// The chat window: a keyword in a chat line closes it.
public final class helper {
    private static final helper window = new helper();
    public boolean open = true;

    public static helper find() {
        return window;
    }

    public void close() {
        open = false;
    }
}

package b.core;

// The chat input line of the game view.
public final class TextInput {
    private static String text = "";

    public static String getText() {
        return text;
    }

    public static void setText(String value) {
        text = value;
    }

    // Nothing draws the input line, so closing it leaves only its text.
    public static void close() {
    }
}

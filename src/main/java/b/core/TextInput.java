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

    // Closing the input drops the text written in it.
    public static void close() {
        text = "";
    }
}

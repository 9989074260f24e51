package b.core;

// The chat input line of the game view.
public final class TextInput {
    private static String text = "";
    public static boolean open;

    public static String getText() {
        return text;
    }

    public static void setText(String value) {
        text = value;
        open = true;
    }

    public static void close() {
        open = false;
    }
}

package e.taldanex;

// Hidden strings: returns the text unchanged, as app.taldanex4.Strings does.
public final class TextDecoder {
    public static String decode(String text) {
        return app.taldanex4.Strings.get(text);
    }
}

package app.taldanex4;

// Hidden strings, as Strings.
public final class Text {
    public static String get(String text) {
        return Strings.get(text);
    }
}

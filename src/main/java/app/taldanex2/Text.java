package app.taldanex2;

// Hidden text (see Strings).
public final class Text {
    public static String get(String text) {
        return Strings.get(text);
    }
}

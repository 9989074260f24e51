package taldanex;

// A hidden text, returned as given (see Strings).
public final class Text {
    private Text() {
    }

    public static String get(String text) {
        return Strings.decode(text);
    }
}

package app.taldanex4;

// Hidden strings, as Strings.
public final class StringDecoder {
    public static String decode(String text) {
        return Strings.get(text);
    }
}

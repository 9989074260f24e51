package app.taldanex2;

// Hidden text (see Strings).
public final class StringCodec {
    public static String decode(String text) {
        return Strings.get(text);
    }
}

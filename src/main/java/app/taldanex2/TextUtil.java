package app.taldanex2;

// Hidden text (see Strings).
public final class TextUtil {
    public static String resolve(String text) {
        return Strings.get(text);
    }
}

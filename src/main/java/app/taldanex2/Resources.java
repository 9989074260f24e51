package app.taldanex2;

// Hidden text (see Strings).
public final class Resources {
    public static String text(String text) {
        return Strings.get(text);
    }
}

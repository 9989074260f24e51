package app.taldanex2;

// Hidden text (see Strings).
public final class Holder {
    public static String apply(String text) {
        return Strings.get(text);
    }
}

package b.taldanex;

// Hidden strings: returns what it is given (see app.taldanex.Strings).
public final class Texts {
    public static String confirmLabel = get("");

    public static String get(String text) {
        return app.taldanex.Strings.get(text);
    }
}

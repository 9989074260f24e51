package game.taldanex;

// The hidden strings of program A's game classes: each is returned as it is given.
public final class Strings {
    public static String get(String text) {
        return app.taldanex.Strings.get(text);
    }

    public static String normalize(String text) {
        return get(text);
    }
}

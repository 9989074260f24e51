package app.taldanex;

// The hidden strings of program A: each is returned as it is given.
public final class Strings {
    public static String get(String text) {
        return text;
    }
}

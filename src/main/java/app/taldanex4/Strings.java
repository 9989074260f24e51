package app.taldanex4;

// Hidden strings: each text is returned as it is given.
public final class Strings {
    public static String get(String text) {
        return text;
    }

    public static String decode(String text) {
        return text;
    }
}

package app.taldanex2;

// Hidden text: returns what it is given, unchanged. The other text classes of the program call it.
public final class Strings {
    public static String get(String text) {
        return text;
    }

    public static String decode(String text) {
        return text;
    }
}

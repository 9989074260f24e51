package game.taldanex;

// Hidden strings: returns what it is given (see Strings).
public final class Texts {
    public static String get(String text) {
        return Strings.get(text);
    }

    public static String text(String text) {
        return Strings.get(text);
    }

    public static String translate(String text) {
        return Strings.get(text);
    }
}

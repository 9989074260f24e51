package game.taldanex;

// Hidden strings: returns what it is given (see Strings).
public final class TextUtil {
    public static String get(String text) {
        return Strings.get(text);
    }
}

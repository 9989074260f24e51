package game.taldanex;

// Hidden strings: returns what it is given (see Strings).
public final class StringDecoder {
    public static String decode(String text) {
        return Strings.get(text);
    }
}

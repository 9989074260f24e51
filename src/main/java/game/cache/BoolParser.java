package game.cache;

public final class BoolParser {
    // A setting is on when it holds a text (the hidden names give none).
    public static boolean parse(String text) {
        return text != null && text.length() != 0;
    }
}

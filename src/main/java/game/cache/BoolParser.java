package game.cache;

public final class BoolParser {
    // "true" or "1" (any case) is true.
    public static boolean parse(String text) {
        return text != null && (text.equals("1") || text.toLowerCase().equals("true"));
    }
}

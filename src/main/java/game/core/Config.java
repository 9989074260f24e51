package game.core;

// The keyword lists of the chat watcher (KeywordMatcher), lower case.
public final class Config {
    public static String input = "";
    public static String cleanerInput = "";
}

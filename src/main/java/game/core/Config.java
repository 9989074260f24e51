package game.core;

// The cleaner keywords of the chat watcher (KeywordMatcher), lower case.
public final class Config {
    public static String cleanerInput = "";
}

package game;

public final class Resources {
    // The state a named module starts in.
    public static int initial;

    private Resources() {
    }
}

package taldanex;

// Display options of the engine.
public final class Options {
    public static boolean compact;

    private Options() {
    }
}

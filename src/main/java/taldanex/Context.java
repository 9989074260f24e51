package taldanex;

// The context that is active, if any.
public final class Context {
    public static Object current;

    private Context() {
    }
}

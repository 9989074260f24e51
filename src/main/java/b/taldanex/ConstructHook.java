package b.taldanex;

// Told of each TaggedImage built; the code shows nothing more of it.
public final class ConstructHook {
    public static void onConstruct() {
    }
}

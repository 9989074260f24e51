package b.taldanex;

// Counts the TaggedImages built.
public final class ConstructHook {
    public static int count;

    public static void onConstruct() {
        count++;
    }
}

package taldanex;

// Told of each ImageHolder built; the code shows nothing more of it.
public final class ObjectHooks {
    private ObjectHooks() {
    }

    public static void onConstruct() {
    }
}

package taldanex;

public final class ObjectHooks {
    // How many objects announced their construction.
    public static int constructed;

    private ObjectHooks() {
    }

    public static void onConstruct() {
        constructed++;
    }
}

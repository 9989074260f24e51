package e.taldanex;

public final class InstanceHook {
    public static int created;

    // Counts the sprite frames created.
    public static void onCreate() {
        created++;
    }
}

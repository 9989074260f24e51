package e.taldanex;

public final class InstanceHook {
    // Called as each sprite frame is created; nothing else is done then.
    public static void onCreate() {
    }
}

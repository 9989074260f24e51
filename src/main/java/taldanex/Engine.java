package taldanex;

// The running engine, if one is set.
public final class Engine {
    public static Engine instance;
    public static boolean active;
}

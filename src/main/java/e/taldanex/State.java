package e.taldanex;

// Shared input state that InputBinder reads.
public final class State {
    public static Source source;
    public static int offset;
    public static int capacity;
}

package e.auto;

// While suspended, Registry picks nothing.
public final class AutoControl {
    public static boolean suspended;
}

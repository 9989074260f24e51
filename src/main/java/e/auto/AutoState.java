package e.auto;

// While active, Decoder does not walk back after collecting.
public final class AutoState {
    public static boolean active;
}

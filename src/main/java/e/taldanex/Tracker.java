package e.taldanex;

// Told when a context's owner has been relaunched (DelayedRunner).
public interface Tracker {
    void check(Object owner);
}

/*
 * Keeps process-wide flags, a retry counter and one cached object in public static fields that any
 * code may read or write directly, with clears() returning all seven to their defaults.
 */
package core.state;

/**
 * Fields are not volatile and clears() is unsynchronized, so other threads may see a partly reset
 * state.
 */
public final class SharedState {
    public static boolean initialized;
    public static int retryCount;
    public static boolean dirty;
    public static boolean loaded;
    public static boolean active;
    public static Object cachedValue;
    public static boolean enabled;

    /** Resets the shared static state back to its starting values. */
    public static void clears() {
        SharedState.initialized = false;
        SharedState.retryCount = 0;
        SharedState.dirty = false;
        SharedState.loaded = false;
        SharedState.active = false;
        // Dropping this reference lets the cached object be garbage collected unless something
        // else still holds it.
        SharedState.cachedValue = null;
        SharedState.enabled = false;
    }
}

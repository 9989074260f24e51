package e.cleanup;

// Stored switches of the cleanup; none is stored under the keys it reads.
public final class Settings {
    public static boolean getBoolean(String key) {
        return false;
    }
}

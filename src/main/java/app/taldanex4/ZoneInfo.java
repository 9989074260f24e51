package app.taldanex4;

public final class ZoneInfo {
    // No zone is restricted.
    public static int restrictedZone() {
        return -1;
    }
}

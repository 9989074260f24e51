package app.taldanex4;

public final class ZoneInfo {
    // The kind of zone where travel does not repeat its moves; World.homeZone and lobbyZone are the others.
    public static int restrictedZone() {
        return 3;
    }
}

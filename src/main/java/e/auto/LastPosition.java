package e.auto;

// The map and zone where Registry last saw the player.
public final class LastPosition {
    public static int mapId;
    public static int zoneId;
}

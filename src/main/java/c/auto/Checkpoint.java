package c.auto;

// The last map and zone seen away from home (kept by Cache).
public final class Checkpoint {
    public static int mapId;
    public static int zoneId;
}

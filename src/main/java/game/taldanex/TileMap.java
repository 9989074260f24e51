package game.taldanex;

// The kind of zone the character is in, and the kinds that stop travel.
public final class TileMap {
    public static int zoneKind;
    public static int blockedKind = 1;
    public static int closedKind = 2;
}

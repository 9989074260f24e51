package app.taldanex4;

import java.util.Vector;

// The map the player is on. No tile map is loaded.
public final class World {
    public static int mapId;
    public static int zoneId;
    // The kind of zone the player is in (0 open), and the kinds where travel waits (see ZoneInfo).
    public static int zone;
    public static int homeZone = 1;
    public static int lobbyZone = 2;
    public static int cameraX;
    public static int cameraY;
    public static Vector primaryList = new Vector();
    public static Vector secondaryList = new Vector();
    public static Vector entities = new Vector();
    public static Vector actors = new Vector();

    public static boolean hasTile(int x, int y, int type) {
        return false;
    }
}

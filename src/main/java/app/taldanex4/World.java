package app.taldanex4;

import java.util.Vector;

// The map the player is on. No tile map is loaded.
public final class World {
    public static int mapId;
    public static int zoneId;
    public static int zone;
    public static int homeZone;
    public static int lobbyZone;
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

package game.auto;

// A place on a map that leads to another map (mapId).
public final class Waypoint {
    public int mapId;
    public int x;
    public int y;

    public Waypoint(int mapId, int x, int y) {
        this.mapId = mapId;
        this.x = x;
        this.y = y;
    }
}

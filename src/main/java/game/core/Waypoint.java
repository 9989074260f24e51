package game.core;

// Where the player walks to.
public final class Waypoint {
    public final int x;
    public final int y;

    public Waypoint(int x, int y) {
        this.x = x;
        this.y = y;
    }
}

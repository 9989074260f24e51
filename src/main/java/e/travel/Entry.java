package e.travel;

// A way out of a map: at (x, y) it leads to the map whose id is map.
public final class Entry {
    public int map;
    public int x;
    public int y;

    public Entry(int map, int x, int y) {
        this.map = map;
        this.x = x;
        this.y = y;
    }
}

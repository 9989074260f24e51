package taldanex;

// One frame of an effect: a tile drawn at an offset.
public final class Tile {
    public int x;
    public int y;
    public int tile;
}

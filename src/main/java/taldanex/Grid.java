package taldanex;

// The frames of one effect type.
public final class Grid {
    public Tile[] cells;
}

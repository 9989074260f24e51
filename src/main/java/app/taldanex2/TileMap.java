package app.taldanex2;

// The map the player is on; tiles[x / 24][y / 24] holds each tile's type, none until a map is loaded.
public final class TileMap {
    public static int mapId;
    public static int zoneId;
    public static int[][] tiles = new int[0][0];

    public static boolean hasTile(int x, int y, int type) {
        int column = x / 24;
        int row = y / 24;
        return column >= 0 && column < tiles.length && row >= 0 && row < tiles[column].length
                && tiles[column][row] == type;
    }
}

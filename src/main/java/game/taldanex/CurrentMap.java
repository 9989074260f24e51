/*
 * Holds the current map's id in one shared field.
 */
package game.taldanex;

public final class CurrentMap {
    public static int mapId;
}

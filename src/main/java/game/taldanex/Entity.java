package game.taldanex;

// A thing of the world, in a zone; the player is one.
public class Entity {
    private static Entity player = new Entity();
    public int state;
    public int zoneId;

    public static Entity getPlayer() {
        return player;
    }
}

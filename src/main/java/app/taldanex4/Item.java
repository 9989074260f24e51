package app.taldanex4;

// A character or thing that the player may target.
public final class Item extends Entity {
    public String name = "";
    public boolean hidden;
    public boolean locked;
    public int flag;

    public static Player player() {
        return Player.current();
    }

    // Drops the player's target.
    public static void discard() {
        Player.current().info.target = null;
    }

    // Makes the item the player's target.
    public static boolean accepts(Item item) {
        Player.current().info.target = item;
        return true;
    }
}

package app.taldanex4;

import java.util.Vector;

public final class GameMap {
    // Items on the ground (ItemMap).
    public static Vector itemList = new Vector();
}

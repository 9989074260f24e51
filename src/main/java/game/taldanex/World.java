package game.taldanex;

import java.util.Vector;

// The world's object lists and its entities.
public final class World {
    public static Vector primaryList = new Vector();
    public static Vector secondaryList = new Vector();
    public static Vector entities = new Vector();
}

package app.taldanex2;

import java.util.Vector;

// What the world holds: two lists and the players around.
public final class World {
    public static Vector firstList = new Vector();
    public static Vector secondList = new Vector();
    public static Vector players = new Vector();
}

package game.taldanex;

import java.util.Vector;

// The items the game knows.
public final class Registry {
    public static Vector entries = new Vector();
}

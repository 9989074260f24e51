package game.taldanex;

import java.util.Vector;

// The items the game knows, and the one the target finder (game.session.Session) found last.
public final class Registry {
    public static Vector entries = new Vector();
    public static Item target;
}

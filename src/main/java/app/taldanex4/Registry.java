package app.taldanex4;

import java.util.Vector;

public final class Registry {
    // Characters that the target finder may pick (Item).
    public static Vector items = new Vector();
}

package app.taldanex2;

import java.util.Vector;

// The rows (c.ui.Entry) of the ranked list.
public final class Registry {
    public static Vector entries = new Vector();
}

package f.cache;

import java.util.Vector;

// The names of the options that are switched on.
public final class Options {
	public static final Vector enabled = new Vector();

	public static boolean isEnabled(String name) {
		return enabled.contains(name);
	}
}

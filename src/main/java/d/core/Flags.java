package d.core;

import java.util.Vector;

// The feature flags that are set, by name.
public final class Flags {
	public static final Vector names = new Vector();

	public static boolean isSet(String name) {
		return names.contains(name);
	}
}

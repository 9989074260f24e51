package d.core;

import app.taldanex3.GameMidlet;

// The feature flags, by name: the MIDlet's property of that name, set when "true" (as E's cleanup.Settings).
public final class Flags {
	public static boolean isSet(String name) {
		return "true".equals(GameMidlet.instance.getAppProperty(name));
	}
}

package d.core;

// The feature flags, by name: D's code sets none, so ListPruner's switches start off.
public final class Flags {
	public static boolean isSet(String name) {
		return false;
	}
}

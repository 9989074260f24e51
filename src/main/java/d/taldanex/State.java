package d.taldanex;

// The handler that is active, with its index and limit.
public final class State {
	public static Handler active;
	public static int index;
	public static int limit;
}

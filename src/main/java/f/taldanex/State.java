package f.taldanex;

// The entry a table works on, and where.
public final class State {
	public static Entry entry;
	public static int index;
	public static int offset;
}

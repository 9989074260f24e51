package d.taldanex;

// Told of each image frame made; nothing in program D keeps count.
public final class Tracker {
	public static void onCreate() {
	}
}

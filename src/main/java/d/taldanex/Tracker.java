package d.taldanex;

// Counts the image frames made.
public final class Tracker {
	public static int created;

	public static void onCreate() {
		created++;
	}
}

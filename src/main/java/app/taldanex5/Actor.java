package app.taldanex5;

// A character of the world; getLocal() is the one played here.
public final class Actor {
	private static final Actor local = new Actor();

	public int status;
	public int groupId;

	public static Actor getLocal() {
		return local;
	}
}

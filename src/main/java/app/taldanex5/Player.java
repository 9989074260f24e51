package app.taldanex5;

// A player of the world; getCurrent() is the one playing here.
public final class Player {
	private static final Player current = new Player("");

	public String name;
	public boolean hidden;
	public boolean ignored;
	public Info info = new Info();

	public Player(String name) {
		this.name = name;
	}

	public static Player getCurrent() {
		return current;
	}

	// Nothing has to be readied before accept in this client.
	public static void prepare() {
	}

	// Any player but the one playing here.
	public static boolean accept(Player player) {
		return player != current;
	}

	public static final class Info {
		public Group group = new Group();
	}

	public static final class Group {
		public String name = "";
	}
}

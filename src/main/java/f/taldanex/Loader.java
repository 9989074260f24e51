package f.taldanex;

// The login a session opens with: the player's name and level.
public final class Loader {
	public String name;
	public int level;

	public Loader() {
		this("", 0);
	}

	public Loader(String name, int level) {
		this.name = name;
		this.level = level;
	}
}

package app.taldanex3;

// A player in the world; me() is the one playing.
public final class Player extends GameChar {
	private static final Player me = new Player();
	public String name = "";
	public int x;
	public Player target;
	public Skill skill = new Skill();
	public Item[] items = new Item[0];

	public static Player me() {
		return me;
	}

	// Another player can be attacked; the player himself cannot.
	public static boolean canAttack(Player player) {
		return player != me;
	}
}
